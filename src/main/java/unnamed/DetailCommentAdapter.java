/*
 * Shows the detail page's comments as list rows, filling each recycled row from one Comment and
 * wiring its tap handlers. The page view supplies the activity, image loader and default image.
 * The comments list is shared with the delete and post runnables, which change it and then notify
 * the page's adapter. Each bind attaches fresh listeners that carry this adapter, so they can
 * reach the page view and the list later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Binds Comment entries to recycled rows.
 */
public final class DetailCommentAdapter extends BaseAdapter {
	
	/**
	 * Elements must be Comment objects, because getView casts them.
	 */
	ArrayList comments ;
	
	/**
	 * Built once from the page's activity and used for every new row.
	 */
	private LayoutInflater inflater;
	
	/**
	 * Pixel size for avatars, fixed at construction, so a density change after that is not picked
	 * up.
	 */
	private int iconSize ;
	
	/**
	 * Read by the click listeners and runnables through adapter.view to reach the page, its
	 * handler and its input box.
	 */
	final WeShopDetailPageView view ;
	
	/**
	 * The list is kept by reference, not copied, so the fade-out listener's removals and the
	 * posted runnable's inserts show here once the adapter is notified.
	 */
	public DetailCommentAdapter(WeShopDetailPageView view, ArrayList comments){
	  this.view = view ;
	  this.comments = comments ;
	  this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.view));
	  // 40 dp converted to pixels; used as both width and height of every avatar request.
	  this.iconSize = DensityUtil.dipToPx(WeShopDetailPageView.getActivity(this.view), 40.0F);
	}
	
	 /**
	  * Null entries are counted too; getView binds nothing for them.
	  */
	 public final int getCount(){
	    return this.comments.size();
	 }
	  
	 public final Object getItem(int i){
	    return this.comments.get(i);
	 }
	  
	 /**
	  * The position doubles as the id, so ids shift when an earlier entry is removed.
	  */
	 public final long getItemId(int i){
		return i ;
	 }
	  
	 /**
	  * A null entry skips binding and returns convertView as passed.
	  */
	 public final View getView(final int position , View convertView, ViewGroup parent){
		Comment comment = (Comment)this.comments.get(position);
		if (comment != null){
			// The holder is built only when a row is inflated. Recycled rows reuse it from the
			// tag.
			if (convertView == null)
			{
			  convertView = this.inflater.inflate(R.layout.item_userscomment2, null);
			  CommentViewHolder holder = new CommentViewHolder(this);
			  holder.avatar = ((ImageView)convertView.findViewById(R.id.item_common_1));
			  holder.name = ((TextView)convertView.findViewById(R.id.item_common_2));
			  holder.badge = ((ImageView)convertView.findViewById(R.id.item_userslevel));
			  holder.content = ((TextView)convertView.findViewById(R.id.item_common_3));
			  holder.tag = ((TextView)convertView.findViewById(R.id.item_common_4));
			  holder.image = ((ImageView)convertView.findViewById(R.id.item_common_6));
			  holder.replyButton = ((TextView)convertView.findViewById(R.id.item_common_5));
			  holder.imageGrid = ((LayoutImageView)convertView.findViewById(R.id.item_user_2));
			  convertView.setTag(holder);
			}
			// Every field below is set on both branches because a recycled row still shows the
			// previous comment.
			CommentViewHolder holder = (CommentViewHolder)convertView.getTag();
			// A null list and an empty list both hide the grid.
			if ((comment.images != null) && (comment.images.size() > 0)) {
		          holder.imageGrid.setVisibility(View.VISIBLE);
		          holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(view), comment.images);
		    } else{
		          holder.imageGrid.setVisibility(View.GONE);
		    }
			// avatarUrl, userName, content and info must be non-null, since equals is called on
			// each.
			if (!comment.avatarUrl.equals("")){
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is asked for at iconSize by iconSize, both in the image URL and in
				// the loader call, with the activity's defaultImage as placeholder.
				WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(view), comment.avatarUrl, iconSize, iconSize), holder.avatar, WeShopDetailPageView.getActivity(view).defaultImage, iconSize, iconSize, null, 0);
			}else{
				holder.avatar.setVisibility(View.GONE);
			}
			if (!comment.userName.equals("")){
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(comment.userName);
			}else{
				holder.name.setVisibility(View.GONE);
			}
			// Level 0 hides the badge, level 1 uses one drawable, and any other value uses the
			// other.
			if (comment.level != 0){
				holder.badge.setVisibility(View.VISIBLE);
				if (comment.level == 1){
				   holder.badge.setImageResource(R.drawable.lrc39);
				}else{
				   holder.badge.setImageResource(R.drawable.mrc31);
				}
			}else{
				holder.badge.setVisibility(View.GONE);
			}
			if (!comment.content.equals("")){
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(comment.content);
			}else{
				holder.content.setVisibility(View.GONE);
			}
			if (!comment.info.equals("")){
				holder.tag.setVisibility(View.VISIBLE);
				holder.tag.setText(comment.info);
			}else{
				holder.tag.setVisibility(View.GONE);
			}
			// replyButton carries the delete listener attached below, so deletable decides whether
			// the row offers a delete at all.
			if (comment.deletable){
				holder.replyButton.setVisibility(View.VISIBLE);
			}else{
				holder.replyButton.setVisibility(View.GONE);
			}
			// Listeners are rebuilt on every bind so they carry this row's comment and position,
			// not those of the row's previous comment.
			holder.replyButton.setOnClickListener(new DetailCommentDeleteClickListener(this,comment,position));
		    // Tapping the row's image starts a reply to this comment.
		    holder.image.setOnClickListener(new DetailReplyClickListener(this,comment,position));
		    // The avatar listener gets only the comment, not the position.
		    holder.avatar.setOnClickListener(new UserProfileClickListener(this,comment));
		}
	    // For a null entry this is whatever convertView the list passed in.
	    return convertView;
	 }

}
