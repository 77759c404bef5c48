/*
 * A Runnable that, each time it runs, sets the given application's flag to false through the
 * static MyApplication.setFlag.
 */
package unnamed;

import cn.zhui.client3613581.MyApplication;

/**
 * Clears the application's flag when run.
 */
public final class LoginOpeningResetTask implements Runnable{
    private MyApplication application;

    public LoginOpeningResetTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run(){
        MyApplication.setFlag(this.application, false);
    }
}
