/*
 * Abstract base activity that gives each screen a fixed setup sequence in onCreate. It hides the
 * title bar, registers with ActivityCollector and keeps the application context. It then calls
 * initParams, looks up the shared header views, and calls initViews, setListeners and setupUi.
 * Subclasses fill in the four hooks and can use the header fields from initViews onward. onDestroy
 * removes the activity from ActivityCollector, pairing the add made in onCreate.
 */
package com.zl.taoqbao.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.common.ActivityCollector;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected ImageLoader imageLoader;
    protected RelativeLayout headerLeftButton;
    protected RelativeLayout headerView;
    protected ImageButton headerRightButton;
    protected ImageButton headerRightButtonLeft;
    protected TextView headerRightTextView;

    protected TextView titleView;
    protected Context context;

    protected abstract void initParams();

    protected abstract void initViews();

    protected abstract void setListeners();

    protected abstract void setupUi();

    /**
     * ImageLoader.getInstance is taken in the constructor, so the field is already set when any
     * hook runs.
     */
    public BaseActivity(){
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Order matters. findHeaderViews runs after initParams, so the header fields are found only if
     * initParams has set the content view; otherwise they stay null.
     */
    private void runSetupHooks() {
        initParams();
        findHeaderViews();
        initViews();
        setListeners();
        setupUi();
    }

    /**
     * Each lookup yields null when the current layout has no view with that id.
     */
    private void findHeaderViews() {
        headerView = (RelativeLayout) findViewById(R.id.activity_header_view);
        headerRightButtonLeft = (ImageButton) findViewById(R.id.header_right_button_left);
        titleView = (TextView) findViewById(R.id.title);
        headerRightTextView = (TextView) findViewById(R.id.header_right_textview);
        headerRightButton = (ImageButton) findViewById(R.id.header_right_button);
        headerLeftButton = (RelativeLayout) findViewById(R.id.header_left_button);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, so it comes before runSetupHooks.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityCollector.addActivity(this);
        // context holds the application context, not this activity, so it outlives the screen.
        this.context = this.getApplicationContext();
        runSetupHooks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
