/*
 * A DialogInterface.OnClickListener for the login view's dialog whose onClick has an empty body,
 * whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopLoginView;

/**
 * A dialog listener with no effect; clicks do only what the dialog does itself.
 */
public final class LoginMessageOkListener implements DialogInterface.OnClickListener {
  
  public LoginMessageOkListener(WeShopLoginView loginView){
       
  }
  
  public final void onClick(DialogInterface dialogInterface, int i){
  
  }

}
