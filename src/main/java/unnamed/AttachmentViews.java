/*
 * Builds a form's attachment preview in code: a horizontal LinearLayout holding a 96 by 96
 * thumbnail and the file name, set to GONE so it takes no space until it is made visible.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The attachment of a form (picked in the file list): its thumbnail and name, hidden until one
 * is picked; a tap clears it (ClearAttachmentClickListener).
 */
public class AttachmentViews
{
    public final LinearLayout attachmentContainer;
    public final ImageView attachmentImage;
    public final TextView attachmentName;

    public AttachmentViews(Context context)
    {
        attachmentContainer = new LinearLayout(context);
        attachmentImage = new ImageView(context);
        attachmentName = new TextView(context);
        // The LayoutParams sizes are raw pixels, so the thumbnail's on-screen size changes with
        // screen density.
        attachmentContainer.addView(attachmentImage, new LinearLayout.LayoutParams(96, 96));
        attachmentContainer.addView(attachmentName);
        attachmentContainer.setVisibility(View.GONE);
    }
}
