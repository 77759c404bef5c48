/*
 * Adapter for a directory listing. It reads the row text from items, but file details from
 * FileListActivity's path list at the same index, so the two lists must stay aligned. Row 0 is the
 * up entry, with its own icon and fixed label. Other rows show the file name, and for plain files
 * also a date and size line. Each bind attaches new touch and click listeners tied to that
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        itemLayoutId = 2130903092;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        // A recycled row view is reused; a new one is inflated only when none is offered.
        if (view == null)
            view1 = inflater.inflate(itemLayoutId, viewgroup, false);
        String s = (String)items.get(i);
        if (s != null)
        {
            // Odd and even rows alternate between two colour resources.
            if (i % 2 == 1)
                view1.setBackgroundColor(view1.getResources().getColor(2131230813));
            else
                view1.setBackgroundColor(view1.getResources().getColor(2131230814));
            view1.setOnTouchListener(new FileItemTouchListener(this, i));
            TextView textview = (TextView)view1.findViewById(2131362008);
            textview.setVisibility(View.VISIBLE);
            // Rows after 0 describe real paths. Row 0 takes the else branch with the up icon and
            // fixed label.
            if (i > 0)
            {
                File file = new File(FileListActivity.getFilePaths(activity).get(i));
                if (file.isDirectory())
                {
                    ((ImageView)view1.findViewById(2131362041)).setImageDrawable(view1.getResources().getDrawable(2130837690));
                    // Directories hide the date and size line.
                    view1.findViewById(2131362044).setVisibility(View.GONE);
                } else
                {
                    ((ImageView)view1.findViewById(2131362041)).setImageDrawable(view1.getResources().getDrawable(2130837698));
                    TextView textview1 = (TextView)view1.findViewById(2131362044);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(file.lastModified()));
                    // Year padded to width 4 and other fields to two digits. The month gets +1
                    // because Calendar months start at 0.
                    String s1 = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[] {
                        Integer.valueOf(calendar.get(Calendar.YEAR)), Integer.valueOf(calendar.get(Calendar.MONTH) + 1), Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE))
                    });
                    long l = file.length();
                    String s2 = "";
                    // Integer division truncates the size: 512 gets the unit suffix used below
                    // 1024, 2048 gives "2KB", and 5,000,000 gives "4MB".
                    if (l < 1024L)
                        s2 = String.format("%d\u5B57\u8282", new Object[] {
                            Long.valueOf(l)
                        });
                    else
                    if (l >= 1024L && l < 0x100000L)
                        s2 = String.format("%dKB", new Object[] {
                            Long.valueOf(l / 1024L)
                        });
                    else
                    if (l >= 0x100000L)
                        s2 = String.format("%dMB", new Object[] {
                            Long.valueOf(l / 1024L / 1024L)
                        });
                    // Four spaces separate the date from the size.
                    textview1.setText(s1 + "    " + s2);
                    textview1.setVisibility(View.VISIBLE);
                }
                textview.setText(file.getName());
            } else
            {
                ((ImageView)view1.findViewById(2131362041)).setImageDrawable(view1.getResources().getDrawable(2130837691));
                textview.setText(2131165335);
                view1.findViewById(2131362044).setVisibility(View.GONE);
            }
            // A minimum of two lines keeps row heights alike whether or not the detail line shows.
            textview.setMinLines(2);
            view1.findViewById(2131362042).setVisibility(View.GONE);
            view1.setOnClickListener(new FileItemClickListener(this, i));
        }
        return view1;
    }

    private ArrayList items;
    private LayoutInflater inflater;
    private int itemLayoutId;
    final FileListActivity activity;
}
