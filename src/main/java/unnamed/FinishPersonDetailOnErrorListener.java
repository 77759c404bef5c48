package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * Finishes the person detail activity when the user gives up after a load error.
 * 
 */
final class FinishPersonDetailOnErrorListener implements DialogInterface.OnClickListener {

	/**
	 * The error dialog.
	 */
	private PersonLoadErrorDialogRunnable errorDialog;
	
	/**
	 * Creates this listener from the error dialog.
	 * 
	 * @param errorDialog the dialog of the error
	 */
	FinishPersonDetailOnErrorListener(PersonLoadErrorDialogRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	/**
	 * Finishes the activity.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishes the activity that holds the person detail view, so the user leaves the screen
		// instead of just closing the dialog.
		PersonDetailPageView.getActivity(errorDialog.loader.personDetailView).finish();
	}
	
}
