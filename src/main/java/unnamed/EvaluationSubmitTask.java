/*
 * Submits a review made of the typed text and the picture ids. It sends them either as a comment
 * through ApiClient or as an order finish request over HTTP, and owner's info picks which. Every
 * outcome (success, a server refusal or an exception) is handed back by posting a runnable to the
 * view's UI handler.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitTask implements Runnable {
	final SubmitClickListener owner;
	private String picIds;

	EvaluationSubmitTask(SubmitClickListener listener, String picIds) {
		owner = listener;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			// The text is read once here. The default below replaces it only when it is exactly
			// empty, so text of only spaces is sent as typed.
			String msgContent = WeShopEvaluationView.getInputEdit(owner.evalView)
					.getText().toString();
			// Empty text with attached pictures is replaced by a default message from resources.
			if ((msgContent.equals("")) && (!picIds.equals(""))) {
				msgContent = WeShopEvaluationView.getActivity(owner.evalView)
						.getString(2131165316);
			}
			// Comment-only submits go through ApiClient; otherwise an order finish URL is built
			// with the message and picture ids URL-encoded.
			if (owner.info.commentOnly) {
				// The zero arguments are passed as given; only the text, the picture ids and the
				// order params vary.
				CommentPostResult submitResult = ApiClient.submitComment(
						WeShopEvaluationView.getActivity(owner.evalView),
						0L,
						msgContent,
						0L,
						0L,
						0L, picIds, WeShopEvaluationView
								.getOrderParams(owner.evalView));
				if (submitResult.status.success) {
					WeShopEvaluationView.getUiHandler(owner.evalView)
							.post(new SubmitSuccessRunnable(this));
				} else {
					WeShopEvaluationView.getUiHandler(owner.evalView).post(
							new ShowSubmitResultRunnable(this, submitResult));
				}
			} else {
				// For example, text "very good" and ids "1,2" add "&msg=very+good&PicIds=1%2C2"
				// after the order params, followed by the common params. The order params are
				// added as they are, without encoding.
				String orderStatusUrl = UrlConfig
						.getServerUrl(WeShopEvaluationView.getActivity(owner.evalView),
								"")
						+ "/weshop/order/WsOrderFinish."
						+ UrlConfig.extension
						+ "?"
						+ WeShopEvaluationView
								.getOrderParams(owner.evalView)
						+ "&msg="
						+ URLEncoder.encode(msgContent)
						+ "&PicIds="
						+ URLEncoder
								.encode(picIds)
						+ UrlConfig.getCommonParams(WeShopEvaluationView
								.getActivity(owner.evalView));

				// Success is read from the StatusInfo object of the response.
				StatusResult statusResult = new StatusResult(
						HttpClient.request(
								WeShopEvaluationView.getActivity(owner.evalView),
								orderStatusUrl, 0, true, false).getChild("StatusInfo"));

				// The success and failure runnables are built with this task, so they can reach
				// the owner's view.
				if (statusResult.success == true) {
					WeShopEvaluationView.getUiHandler(owner.evalView)
							.post(new OrderSuccessRunnable(this));
				} else {
					WeShopEvaluationView.getUiHandler(owner.evalView).post(
							new ShowOrderErrorRunnable(this, statusResult));
				}
			}
		} catch (Exception exception) {
			// Any exception, including a failed request or a missing status, is reported as a
			// message on the UI thread.
			WeShopEvaluationView.getUiHandler(owner.evalView).post(
					new ShowExceptionRunnable(this, exception));
		}
	}
}
