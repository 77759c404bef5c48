/*
 * Plain holder for the views of one comment row: avatar, badge, image, name, tag, content, reply
 * button and image grid. Its constructor takes the adapter but sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.component.LayoutImageView;

final class CommentViewHolder {

	 ImageView avatar ;
	 ImageView badge ;
	 ImageView image ;
	 TextView name ;
	 TextView tag ;
	 TextView content ;
	 TextView replyButton ;
	 LayoutImageView imageGrid ;
	
	 CommentViewHolder(DetailCommentAdapter adapter){
	    
	 }
}
