/*
 * Binds each Comment in the shared list to a row whose view holder is cached in the row's tag.
 * Fields with empty values hide their views, and the action type decides whether a row shows an
 * approval control or a reply icon. On every bind, click listeners for replying, approving and
 * opening the author are attached anew, plus a delete listener on deletable comments, each
 * carrying the current comment and, where needed, its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends PagedListAdapter {
    final WeShopCommentListView owner;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The list passed in by the owner; getCount and getItem read it directly, so changes to it
     * appear after notifyDataSetChanged.
     */
    ArrayList comments;
    /**
     * Avatar edge in pixels, converted from 40 dp; used both in the image URL and as the load
     * size.
     */
    private int avatarSize;

    public CommentListAdapter(WeShopCommentListView owner, BaseActivity activity, ListScrollTracker config, ArrayList comments) {
        super(activity, config, comments);
        this.owner = owner;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.comments = comments;
        this.avatarSize = DensityUtil.dipToPx(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are the positions themselves, so they shift when a comment is removed.
        return position;
    }

    @Override
    protected final View createItemView(int position, View convertView, ViewGroup parent) {
        Comment comment = (Comment) this.comments.get(position);
        // Null comments and comments with a null avatarUrl are left unbound and get convertView
        // back as it came.
        if (comment != null && comment.avatarUrl != null) {
            CommentListHolder tag;
            // A recycled view without a tag is inflated anew, since the holder is needed for
            // everything below.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(2130903183, null);
                tag = new CommentListHolder(this.owner);
                tag.avatarView = (ImageView) convertView.findViewById(2131361890);
                tag.nameView = (TextView) convertView.findViewById(2131361826);
                tag.levelIcon = (ImageView) convertView.findViewById(2131361976);
                tag.timeView = (TextView) convertView.findViewById(2131361891);
                tag.contentView = (TextView) convertView.findViewById(2131361825);
                tag.thumbView = (ImageView) convertView.findViewById(2131361999);
                tag.statusView = (TextView) convertView.findViewById(2131362394);
                tag.imageGrid = (LayoutImageView) convertView.findViewById(2131361830);
                tag.replyView = (TextView) convertView.findViewById(2131362396);
                tag.replyLayout = (LinearLayout) convertView.findViewById(2131362395);
                convertView.setTag(tag);
            } else {
                tag = (CommentListHolder) convertView.getTag();
            }
            // With action type 222 the approval area shows the current count and the reply icon is
            // hidden; any other type shows the reply icon and hides the approval area.
            if (WeShopCommentListView.getAction(this.owner).type == 222) {
                tag.replyLayout.setVisibility(View.VISIBLE);
                tag.thumbView.setVisibility(View.GONE);
                tag.replyView.setText(this.activity.getResources().getString(2131165653) + " " + comment.approvals);
            } else {
                tag.thumbView.setVisibility(View.VISIBLE);
                tag.replyLayout.setVisibility(View.GONE);
            }
            // A null or empty image list hides the grid.
            if (comment.images == null || comment.images.size() <= 0) {
                tag.imageGrid.setVisibility(View.GONE);
            } else {
                tag.imageGrid.setVisibility(View.VISIBLE);
                tag.imageGrid.setImageResource(this.activity, comment.images);
            }
            // Each text field is compared with equals, so it must be non-null; an empty string
            // hides its view, which also clears what a recycled row showed before.
            if (!comment.avatarUrl.equals("")) {
                tag.avatarView.setVisibility(View.VISIBLE);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), tag.avatarView, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
            } else {
                tag.avatarView.setVisibility(View.GONE);
            }
            if (!comment.userName.equals("")) {
                tag.nameView.setVisibility(View.VISIBLE);
                tag.nameView.setText(comment.userName);
            } else {
                tag.nameView.setVisibility(View.GONE);
            }
            // Gender 0 hides the icon, 1 picks one drawable and any other value the second.
            if (comment.gender != 0) {
                tag.levelIcon.setVisibility(View.VISIBLE);
                if (comment.gender == 1) {
                    tag.levelIcon.setImageResource(2130837738);
                } else {
                    tag.levelIcon.setImageResource(2130837680);
                }
            } else {
                tag.levelIcon.setVisibility(View.GONE);
            }
            if (!comment.time.equals("")) {
                tag.timeView.setVisibility(View.VISIBLE);
                tag.timeView.setText(comment.time);
            } else {
                tag.timeView.setVisibility(View.GONE);
            }
            if (!comment.content.equals("")) {
                tag.contentView.setVisibility(View.VISIBLE);
                tag.contentView.setText(comment.content);
            } else {
                tag.contentView.setVisibility(View.GONE);
            }
            // Only deletable comments show the status view, and only they get a delete listener
            // with the current position.
            if (comment.deletable) {
                tag.statusView.setVisibility(View.VISIBLE);
                tag.statusView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
            } else {
                tag.statusView.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind so a recycled row acts on its current comment;
            // the approve listener also gets the holder so a later success can update replyView.
            tag.thumbView.setOnClickListener(new ReplyClickListener(this, comment, position));
            tag.replyLayout.setOnClickListener(new CommentApproveClickListener(this, comment, tag));
            tag.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
        }
        return convertView;
    }
}
