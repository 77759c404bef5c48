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

/**
 * Binds comment rows. Views are recycled through a CommentListHolder tag, and every listener is
 * attached again on each bind.
 */
public final class CommentListAdapter extends CommentBaseAdapter {
    final WeShopCommentListView owner;
    BaseActivity activity;
    private LayoutInflater inflater;
    ArrayList comments;
    private int avatarSize;

    public CommentListAdapter(WeShopCommentListView owner, BaseActivity activity, AdapterConfig config, ArrayList comments) {
        super(activity, config, comments);
        this.owner = owner;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.comments = comments;
        // The avatar is requested at 40 dip converted to pixels, the same value for width and
        // height.
        this.avatarSize = DeviceUtil.dipToPx(activity, 40.0F);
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
        return (long) position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        Comment comment = (Comment) this.comments.get(position);
        // Only comments with a non-null avatarUrl are bound; for any other comment convertView is
        // returned as passed in.
        if (comment != null && comment.avatarUrl != null) {
            CommentListHolder tag;
            // A recycled view without a tag is inflated again, because the holder is needed for
            // every field below.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(2130903183, (ViewGroup) null);
                tag = new CommentListHolder(this.owner);
                tag.avatar = (ImageView) convertView.findViewById(2131361890);
                tag.userName = (TextView) convertView.findViewById(2131361826);
                tag.genderIcon = (ImageView) convertView.findViewById(2131361976);
                tag.time = (TextView) convertView.findViewById(2131361891);
                tag.content = (TextView) convertView.findViewById(2131361825);
                tag.replyButton = (ImageView) convertView.findViewById(2131361999);
                tag.deleteButton = (TextView) convertView.findViewById(2131362394);
                tag.images = (LayoutImageView) convertView.findViewById(2131361830);
                tag.approveCount = (TextView) convertView.findViewById(2131362396);
                tag.approveLayout = (LinearLayout) convertView.findViewById(2131362395);
                convertView.setTag(tag);
            } else {
                tag = (CommentListHolder) convertView.getTag();
            }
            // Type 222 shows the approval count and hides reply; any other type does the reverse.
            if (WeShopCommentListView.d(this.owner).type == 222) {
                tag.approveLayout.setVisibility(0);
                tag.replyButton.setVisibility(8);
                tag.approveCount.setText(this.activity.getResources().getString(2131165653) + " " + comment.approvals);
            } else {
                tag.replyButton.setVisibility(0);
                tag.approveLayout.setVisibility(8);
            }
            // A null or empty image list hides the image strip.
            if (comment.images == null || comment.images.size() <= 0) {
                tag.images.setVisibility(8);
            } else {
                tag.images.setVisibility(0);
                tag.images.setImageResource(this.activity, comment.images);
            }
            // An empty avatarUrl hides the avatar instead of loading a placeholder.
            if (!comment.avatarUrl.equals("")) {
                tag.avatar.setVisibility(0);
                this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), tag.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
            } else {
                tag.avatar.setVisibility(8);
            }
            // userName, time and content must be non-null here, since equals is called on them; an
            // empty string hides the field.
            if (!comment.userName.equals("")) {
                tag.userName.setVisibility(0);
                tag.userName.setText(comment.userName);
            } else {
                tag.userName.setVisibility(8);
            }
            // A gender of 0 hides the icon, 1 picks one image, and any other value picks the
            // second.
            if (comment.gender != 0) {
                tag.genderIcon.setVisibility(0);
                if (comment.gender == 1) {
                    tag.genderIcon.setImageResource(2130837738);
                } else {
                    tag.genderIcon.setImageResource(2130837680);
                }
            } else {
                tag.genderIcon.setVisibility(8);
            }
            if (!comment.time.equals("")) {
                tag.time.setVisibility(0);
                tag.time.setText(comment.time);
            } else {
                tag.time.setVisibility(8);
            }
            if (!comment.content.equals("")) {
                tag.content.setVisibility(0);
                tag.content.setText(comment.content);
            } else {
                tag.content.setVisibility(8);
            }
            // The delete button only appears for deletable comments; position is passed so the row
            // can be found later.
            if (comment.deletable) {
                tag.deleteButton.setVisibility(0);
                tag.deleteButton.setOnClickListener(new LikeClickListener(this, comment, position));
            } else {
                tag.deleteButton.setVisibility(8);
            }
            // These listeners are set on every bind, so a recycled row never keeps the previous
            // comment's handlers.
            tag.replyButton.setOnClickListener(new ReplyClickListener(this, comment, position));
            tag.approveLayout.setOnClickListener(new ReportClickListener(this, comment, tag));
            tag.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
        }
        return convertView;
    }
}
