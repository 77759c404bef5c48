package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * The runnable that displays a dialog of an error when the module page loading process fails.
 * 
 */
final class LoadErrorDialogRunnable implements Runnable {
	
	/**
	 * The parent module page loader.
	 */
	final ModulePageLoader loader;
	
	/**
	 * The error to show the user.
	 */
	private Exception error;

	/**
	 * Creates a module page load error dialog runnable.
	 * 
	 * @param loader the parent module page loader
	 * @param error the error we want to show the user
	 */
	LoadErrorDialogRunnable(ModulePageLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	/**
	 * The message is the exception's own text. Retry starts the page's loader again; the other
	 * button closes the activity.
	 */
	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(loader.modulePageView))
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(error.getMessage())
				.setPositiveButton(2131165223,
						new RetryModuleLoadListener(this))
				.setNegativeButton(2131165275,
						new FinishModuleOnErrorListener(this)).show();
	}

}
