/*
 * Plain Binder. The service argument is accepted but not stored.
 */
package unnamed;

import android.os.Binder;

import cn.zhui.client3613581.CheckNewService;

public final class CheckNewBinder extends Binder
{

    public CheckNewBinder(CheckNewService checknewservice)
    {
    }
}
