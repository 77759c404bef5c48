package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * If an error occurs while loading a module, the user may retry or leave. This is the callback
 * that closes the activity.
 * 
 */
final class FinishModuleOnErrorListener implements DialogInterface.OnClickListener {

	private LoadErrorDialogRunnable errorRunnable;
	
	FinishModuleOnErrorListener(LoadErrorDialogRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishes the whole activity that holds the module page, not just the dialog.
		ModulePageView.getActivity(errorRunnable.loader.modulePageView).finish();
	}
	
}
