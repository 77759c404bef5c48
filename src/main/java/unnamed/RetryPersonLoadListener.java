package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * A listener for when the user clicks 'retry' when there's an error loading the person detail.
 * 
 */
final class RetryPersonLoadListener implements DialogInterface.OnClickListener {

	/**
	 * The error dialog.
	 */
	private PersonLoadErrorDialogRunnable errorDialog;
	
	/**
	 * Creates this listener from the error dialog.
	 * 
	 * @param errorDialog the dialog of the error
	 */
	RetryPersonLoadListener(PersonLoadErrorDialogRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	/**
	 * If the user clicks retry, start up the progress dialog and try to load the person detail 
	 * again.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Starts the loader thread before showing the progress dialog, which is the reverse of
		// RetryModuleLoadListener. The loader dismisses the dialog when it ends.
		new Thread(PersonDetailPageView.getLoader(errorDialog.loader.personDetailView)).start();
		PersonDetailPageView.getProgressDialog(errorDialog.loader.personDetailView).show();
	}

}
