/*
 * Holds the views of the footer layout, looked up once by id when the holder is created, so
 * FooterItem can switch states without repeated lookups.
 */
package FenleRen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.auto.refreshmanager.R;

public final class FooterViewHolder extends BaseViewHolder {
    LinearLayout emptyLayout;
    ImageView loadingCircle;
    TextView loadingText;
    LinearLayout retryLayout;
    TextView noMoreDataText;
    TextView refreshText;
    LinearLayout loadingLayout;

    /**
     * Each cast assumes the view under that id has the cast type; a view of another type throws
     * ClassCastException here.
     */
    public FooterViewHolder(View view) {
        super(view);
        this.loadingLayout = (LinearLayout) view.findViewById(R.id.lv_loading_layout);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.lv_empty_layout);
        this.retryLayout = (LinearLayout) view.findViewById(R.id.lv_retry_layout);
        this.loadingCircle = (ImageView) view.findViewById(R.id.loading_circle);
        this.loadingText = (TextView) view.findViewById(R.id.loading_text);
        this.noMoreDataText = (TextView) view.findViewById(R.id.no_more_data_text);
        this.refreshText = (TextView) view.findViewById(R.id.refresh_text);
        // The lookup result is discarded, so no field refers to the refresh image.
        view.findViewById(R.id.refresh_img);
    }
}
