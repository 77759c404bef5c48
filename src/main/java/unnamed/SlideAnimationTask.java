/*
 * Slides the activity's view over a distance in fixed steps. onPreExecute marks the activity as
 * animating, doInBackground publishes one progress call per step, each onProgressUpdate moves the
 * view by that step on the UI thread, and onPostExecute clears the flag. The parameters are the
 * distance, expected non-negative, and a signed, non-zero step whose sign gives the direction; a
 * negative distance publishes nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3613581.BaseActivity;

public final class SlideAnimationTask extends
		AsyncTask<Integer, Integer, Void> {
	private BaseActivity activity;

	public SlideAnimationTask(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		// The number of steps is the distance divided by the step size, rounded up: 250 with step
		// -100 gives 2 remainder 50, so 3 steps. A zero step throws ArithmeticException.
		int t = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0) {
			t++;
		}
		for (int i = 0; i < t; i++) {
			publishProgress(params[0], params[1], i + 1);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// 每步移动一个步长，最后一步只移动剩余部分，符号跟随步长
		int step = 0;
		// The distance still left after this step: a positive value means a full step, otherwise
		// the step is cut by the overshoot. For 250 and -100 the moves are -100, -100, then 250 -
		// 300 = -50, giving -(100 - 50) = -50.
		step = values[0] - Math.abs(values[1]) * values[2];
		if (values[1] < 0) {
			if (step > 0) {
				step = values[1];
			} else {
				step = -(Math.abs(values[1]) - Math.abs(step));
			}
		} else {
			if (step > 0) {
				step = values[1];
			} else {
				step = Math.abs(values[1]) - Math.abs(step);
			}
		}
		BaseActivity.moveBy(activity, step);
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setAnimating(activity, true);
		super.onPreExecute();

	}
}
