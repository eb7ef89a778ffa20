/*
 * Holds the icon and text views of a share-dialog item, looked up once when the holder is built so
 * binding does not search the view tree again.
 */
package FenleRen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.auto.sharedialog.R;

public final class ShareItemViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView text;

    public ShareItemViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        text = (TextView) itemView.findViewById(R.id.text);
    }
}
