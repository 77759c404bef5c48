package unnamed;

import cn.zhui.client3613581.view.MListView;

/**
 * Fetches page pageNo with a page size of 20. Toasts go through listView.handler, never directly
 * from run().
 */
public final class MListViewLoadTask implements Runnable {
  final MListView listView;

  public MListViewLoadTask(MListView mListView) {
    listView = mListView;
  }

  @Override
  public final void run() {
    try {
      listView.itemsInfo = ApiClient.getListItems(listView.context,
          listView.action.actionParam, listView.pageNo, 20);
      // When the server reports failure, its message is toasted and the list is left as it was.
      if (!listView.itemsInfo.status.success) {
      	listView.handler.post(new MListViewStatusToast(this));
      	return;
      }
      // An empty page leaves the items, page number and lastPage flag unchanged.
      if (listView.itemsInfo.items.size() > 0) {
        if (listView.itemsInfo.page != null) {
          listView.pageCount = listView.itemsInfo.page.pageCount;
          listView.pageNo = listView.itemsInfo.page.pageNo;
          // lastPage is true only when the returned page number equals pageCount.
          if (listView.pageNo == listView.pageCount) {
            listView.list.lastPage = true;
          } else {
            listView.list.lastPage = false;
          }
        }
        listView.updateList();
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception, including a null response field, is shown as a toast of its message.
      listView.handler.post(new MListViewLoadErrorRunnable(this, e));
    }
  }
}
