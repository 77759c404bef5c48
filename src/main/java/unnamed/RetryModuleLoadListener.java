package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * If an error occurs while loading a module, asks the user if they want to retry loading or not. This
 * is the callback for the retry button.
 * 
 */
final class RetryModuleLoadListener implements DialogInterface.OnClickListener {

	private LoadErrorDialogRunnable errorRunnable;
	
	RetryModuleLoadListener(LoadErrorDialogRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The progress dialog is shown before the loader thread starts; the loader dismisses it on
		// success or on an exception.
		ModulePageView.getProgressDialog(errorRunnable.loader.modulePageView).show();
		new Thread(ModulePageView.getLoader(errorRunnable.loader.modulePageView)).start();
	}
	
}
