/*
 * Slides the detail page's expand panel open or shut in steps. The worker thread sleeps between
 * steps and publishes each step number, and the UI thread turns that number into a scroll amount.
 * The view's animating flag is set before the run and cleared after it, and the collapsed flag is
 * toggled when the run ends.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask<Object, Object, Void> {
	private WeShopDetailPageView pageView;

	ExpandAnimationTask(WeShopDetailPageView view) {
		super();
		pageView = view;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		android.os.Process.setThreadPriority(-19);
		return animateScroll((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Void result) {
		// This is read before the toggle, so a panel that was open when the run began is hidden
		// here and then marked collapsed.
		if (!WeShopDetailPageView.isPanelCollapsed(pageView)) {
			WeShopDetailPageView.getExpandPanel(pageView).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setPanelCollapsed(pageView,
				Boolean.valueOf(!WeShopDetailPageView.isPanelCollapsed(pageView).booleanValue()));
		WeShopDetailPageView.setPanelAnimating(pageView, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Object... progress) {
		// progress: total distance, step size, step number
		Integer[] data = (Integer[]) progress;
		// Computes the distance left after this step. For example, height 100, step size 15 and
		// step 7 give 100 - 105 = -5, so the last move is clipped to 10 and the moves sum to 100.
		int distanceToTarget = Math.abs(data[1].intValue()) * data[2].intValue();
		distanceToTarget = data[0].intValue() - distanceToTarget;
		int scrollAmount = 0;
		if (data[1].intValue() < 0) {
			scrollAmount = distanceToTarget > 0 ? data[1].intValue()
					: -(Math.abs(data[1].intValue()) - Math
							.abs(distanceToTarget));
		} else {
			scrollAmount = distanceToTarget > 0 ? data[1].intValue()
					: Math.abs(data[1].intValue())
							- Math.abs(distanceToTarget);
		}
		WeShopDetailPageView.scrollPanelBy(pageView, scrollAmount);
	}

	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setPanelAnimating(pageView, true);
		super.onPreExecute();
	}

	private Void animateScroll(Integer... data) {
		if (data.length == 2) {
			// Rounds up: height 100 with step size 15 gives 7 steps, and a height of 0 gives none.
			int steps = data[0].intValue() / Math.abs(data[1].intValue());
			int remainderHeight = data[0].intValue()
					% Math.abs(data[1].intValue());
			if (remainderHeight != 0) {
				steps++;
			}
			for (int i = 0; i < steps; i++) {
				publishProgress(new Integer[] { data[0], data[1],
						Integer.valueOf(i + 1) });
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					// Interruption is only logged here, so the animation keeps going.
					e.printStackTrace();
				}
			}
			// when expanding, overshoot by a tenth of the height and settle back
			if (data[1].intValue() > 0) {
				// Uses integer math: height 100 gives a bounce of 10 and a bounce step of 15/4 =
				// 3, so there are 4 steps of -3 and then 4 steps of +3.
				int remainingHeight = data[0].intValue() * 10 / 100;
				int bounceSteps = remainingHeight
						/ Math.abs(data[1].intValue() / 4);
				if (remainingHeight % Math.abs(data[1].intValue() / 4) != 0) {
					bounceSteps++;
				}
				for (int i = 0; i < bounceSteps; i++) {
					publishProgress(new Integer[] { remainingHeight,
							-data[1].intValue() / 4, Integer.valueOf(i + 1) });
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int i = 0; i < bounceSteps; i++) {
					publishProgress(new Integer[] { remainingHeight,
							data[1].intValue() / 4, Integer.valueOf(i + 1) });
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
