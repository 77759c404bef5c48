/*
 * Drives a stepwise scroll for MyScrollViewTo. Each message updates the offset from the speed,
 * scrolls the inner view to that offset and schedules the next message. The loop runs until the
 * offset is zero or the view stops running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3613581.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
    
    private MyScrollViewTo scrollView;

    public ScrollHandler(MyScrollViewTo scrollView) {
        super();
        this.scrollView = scrollView;
    }

    @Override
	public final void handleMessage(Message msg) {
        if(MyScrollViewTo.getOffset(scrollView) != 0) {
			if(MyScrollViewTo.isRunning(scrollView)) {
				MyScrollViewTo.setOffset(scrollView, MyScrollViewTo.getSpeed(scrollView));
				// stop once the offset has moved past zero
				if((MyScrollViewTo.getSpeed(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) > 0) || (MyScrollViewTo.getSpeed(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) < 0)) {
					MyScrollViewTo.setSpeed(scrollView, 0);
				}
				MyScrollViewTo.getScrollView(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
				// The 5 ms delay sets the pace; the loop ends only when a message finds the offset
				// at 0 or the view not running.
				this.sendEmptyMessageDelayed(0, 5);
			}
		}
	}
	
}
