package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * This is the runnable for a dialog telling the user an error has occurred.
 * 
 */
final class PersonLoadErrorDialogRunnable implements Runnable {

	/**
	 * The parent person detail loader.
	 */
	final PersonDetailLoader loader;
	
	/**
	 * The error to show the user.
	 */
	private Exception error;

	/**
	 * Creates the person load error dialog runnable.
	 * 
	 * @param loader the parent person detail loader
	 * @param error the error to show the user
	 */
	PersonLoadErrorDialogRunnable(PersonDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	/**
	 * Shows a dialog box asking the user if they want to retry.
	 */
	@Override
	public final void run() {
		// Any failure while building or showing the dialog is only printed, and the user then sees
		// no dialog. The buttons either retry or close the activity.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.personDetailView))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new RetryPersonLoadListener(this))
					.setNegativeButton(2131165225,
							new FinishPersonDetailOnErrorListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
