/*
 * Backs the evaluation screen's picture grid with a list of AlbumPhoto entries, drawing each as
 * either an add tile or a picture tile with upload progress and a delete button. PicUploadTask and
 * UploadResetRunnable change an entry's progress and deletable fields, then call
 * notifyDataSetChanged, which redraws the tiles through getView. The adapter keeps the caller's
 * list itself rather than a copy, so changes made through getItems or by the caller appear on the
 * next redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationPicAdapter extends BaseAdapter {
    /**
     * Entries are read as AlbumPhoto; an element of another type makes getEntry and getView throw
     * ClassCastException.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    final WeShopEvaluationView evaluationView;

    public EvaluationPicAdapter(WeShopEvaluationView evaluationView, ArrayList items) {
        this.evaluationView = evaluationView;
        this.items = new ArrayList();
        this.items = items;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * The position must lie in 0 to getCount() - 1, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public final AlbumPhoto getEntry(int position) {
        return (AlbumPhoto)this.items.get(position);
    }

    public final Object getItem(int position) {
        return this.getEntry(position);
    }

    /**
     * Ids are positions, so they shift when entries are added or removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumPhoto photo;
        // A null entry skips all binding and returns convertView unchanged.
        if((photo = (AlbumPhoto)this.items.get(position)) != null) {
            // Entries of type 3 get the add tile, inflated fresh every time and given no holder
            // tag.
            if(photo.type == 3) {
                convertView = this.inflater.inflate(R.layout.eval_pic_item_merge, null);
                ImageView addView = (ImageView)convertView.findViewById(R.id.add_pic);
                addView.setImageResource(R.drawable.eval_addpic_bk_2x);
                addView.setOnClickListener(new AddPhotoClickListener(this));
            } else {
                EvaluationViewHolder holder;
                // A recycled view is reused only if it carries an EvaluationViewHolder tag; an add
                // tile has none, so it falls through to a fresh inflate.
                if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof EvaluationViewHolder) {
                    holder = (EvaluationViewHolder)convertView.getTag();
                } else {
                    holder = new EvaluationViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.eval_pic_item, null);
                    holder.picView = (ImageView)convertView.findViewById(R.id.pic_view);
                    holder.percentText = (TextView)convertView.findViewById(R.id.pic_progress_percent);
                    holder.progressMask = convertView.findViewById(R.id.pic_progress_mask);
                    holder.deleteButton = (ImageView)convertView.findViewById(R.id.pic_delete_button);
                    convertView.setTag(holder);
                }

                // Only type 1 entries load an image, taking their source as a string.
                if(photo.type == 1) {
                    WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), "" + photo.source, holder.picView, null, 0, 0, null, 5);
                }

                // Progress 100 counts as finished and hides both the percent text and the mask.
                // Any other value, including the 0 set when an upload starts, shows them.
                if(photo.progress != 100) {
                    holder.percentText.setVisibility(View.VISIBLE);
                    holder.progressMask.setVisibility(View.VISIBLE);
                    holder.percentText.setText(photo.progress + "%");
                    // With a picture height of 200 and progress 30, the mask is 200 * 70 / 100 =
                    // 140 high. A failure while reading the layout params is only logged.
                    try {
                        // the mask covers the part of the picture that is not uploaded yet
                        holder.progressMask.getLayoutParams().height = holder.picView.getLayoutParams().height * (100 - photo.progress) / 100;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.percentText.setVisibility(View.GONE);
                    holder.progressMask.setVisibility(View.GONE);
                }

                // A nonzero deletable shows the delete button bound to this position.
                // PicUploadTask sets it to 0 while uploading, and UploadResetRunnable sets it back
                // to 1 after a failure.
                if(photo.deletable != 0) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new PicDeleteClickListener(this, position));
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
