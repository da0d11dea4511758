/*
 * Builds and shows modal dialogs from layout resources and reports user choices through
 * ClickCallback or PickListener. Each show method inflates a layout, fills or hides its parts, and
 * wires small package-private click or wheel listeners that each hold the Dialog so they can
 * dismiss it. It then shows the dialog and returns it to the caller. The two alert variants keep
 * the default window placement with a 250 dp minimum content width, while the time, menu and city
 * variants stretch the window to the screen width and anchor it at the bottom with the dialogAnim
 * window animation. The shared helpers convert dp to pixels and read the screen width, and the
 * screen-width helper requires the Context to be an Activity.
 */
package com.zl.taoqbao.customer.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.TimeBean;
import com.zl.taoqbao.customer.views.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog辅助类，包括：提示框的显示、隐藏、结果显示等一些列的显示等
 *
 */
public class DialogHelper {


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // The context is cast to Activity, so callers of this method and of the three bottom
        // dialogs must pass an Activity, or a ClassCastException is thrown. The width comes from
        // the default display's metrics in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    private static int dipToPx(Context activity, float dip) {
        float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dip at density 1.75 is
        // 17.5, plus 0.5 is 18.0, giving 18 rather than the truncated 17.
        return (int) (dip * scale + 0.5f);
    }


    /**
     * 弹出dialog
     */
    public static Dialog showAlertWithButtons(final Context context, int icon, String title, String message,
                                              String mainTitle, String[] itemArray, final ClickCallback callback) {
        // 首先得到整个View
        final Dialog dialog = new Dialog(context, R.style.alertView);
        // The layout is inflated with a null parent because the view only becomes the dialog's
        // content through setContentView further down.
        View view = LayoutInflater.from(context).inflate(R.layout.alertview,
                null);
        // 获取界面上的布局
        TextView titleTextView = (TextView) view
                .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view
                .findViewById(R.id.messageTextView);
        ImageView titileicon = (ImageView) view.findViewById(R.id.titileicon);
        // An icon id of 0 means no icon, so the image view is set to GONE and takes no space,
        // rather than being left blank.
        if (icon != 0) {
            titileicon.setBackgroundResource(icon);
        } else {
            titileicon.setVisibility(View.GONE);
        }
        // A null or empty title hides the title view instead of showing an empty line; the message
        // below is handled the same way.
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
        // The main button is built in code at 44 dp high with weight 1, so in a horizontal row it
        // splits the width equally with the single item button.
        Button mainButton = new Button(context);
        LinearLayout.LayoutParams mainButtonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dipToPx(context, 44), 1);

        mainButton.setLayoutParams(mainButtonParams);

        mainButton.setTextColor(context.getResources().getColor(
                R.color.main_tv_blue));

        // Styling depends on the item count. With no items the main button stands alone with the
        // bottom background. With one item the row is horizontal, the main button on the left and
        // the item on the right. With two or more items the buttons stack vertically, and the main
        // button takes the middle background.
        LinearLayout mainButtonLayout = (LinearLayout) view
                .findViewById(R.id.buttonLayout);

        // 标记btn
        if (itemArray == null || itemArray.length == 0) {
            mainButtonLayout.setOrientation(LinearLayout.VERTICAL);

            mainButton.setBackgroundResource(R.drawable.alert_bottom_button);
        } else if (itemArray != null && itemArray.length == 1) {
            mainButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
            mainButton.setBackgroundResource(R.drawable.alert_left_button);
        } else {
            mainButtonLayout.setOrientation(LinearLayout.VERTICAL);
            mainButton.setBackgroundResource(R.drawable.alert_middle_button);
        }
        mainButton.setText(mainTitle);
        // The main button reports onConfirm; ButtonClickListener accepts a null callback and still
        // dismisses.
        mainButton.setOnClickListener(new ButtonClickListener(callback, dialog));
        mainButtonLayout.addView(mainButton);

        if (itemArray != null && itemArray.length > 0) {
            // Each item gets its own listener holding its index i, so a click reports itemArray[i]
            // through onSelect. For three items, indices 0 and 1 get the middle background and
            // index 2 gets the bottom one.
            for (int i = 0; i < itemArray.length; i++) {
                Button itemButton = new Button(context);
                LinearLayout.LayoutParams itemButtonParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dipToPx(context, 44), 1);
                itemButton.setLayoutParams(itemButtonParams);

                itemButton.setText(itemArray[i]);
                itemButton.setTextColor(context.getResources().getColor(
                        R.color.main_tv_blue));
                if (1 == itemArray.length) {
                    itemButton.setBackgroundResource(R.drawable.alert_right_button);
                } else if (i < itemArray.length - 1) {
                    itemButton.setBackgroundResource(R.drawable.alert_middle_button);
                } else {
                    itemButton.setBackgroundResource(R.drawable.alert_bottom_button);
                }
                itemButton.setOnClickListener(new ItemClickListener(callback,
                        itemArray, i, dialog));
                mainButtonLayout.addView(itemButton);
            }
        }

        // 这里设置显示的最小的宽度
        view.setMinimumWidth(dipToPx(context, 250));
        // Touches outside do not close the dialog. setCancelable keeps its default, so the back
        // key can still dismiss it without any callback being called.
        dialog.setCanceledOnTouchOutside(false);
        // 这里设置整个dialog的布局
        dialog.setContentView(view);
        // The dialog is shown before it is returned, so the caller gets an already visible dialog
        // that it can dismiss itself.
        dialog.show();
        return dialog;

    }

    /**
     * 弹出中按钮的提示框
     */
    public static Dialog showAlert(final Context context, int iconId,
                                   String title,
                                   String message,
                                   boolean showButtons,
                                   final ClickCallback callback) {
        // 首先得到整个View
        final Dialog dialog = new Dialog(context, R.style.alertView);
        // Same construction as showAlertWithButtons, but this layout already holds the two
        // buttons, so none are created in code.
        View view = LayoutInflater.from(context).inflate(R.layout.alertview_middle,
                null);
        // 获取界面上的布局
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        ImageView titileicon = (ImageView) view.findViewById(R.id.titileicon);
        if (iconId != 0) {
            titileicon.setBackgroundResource(iconId);
        } else {
            titileicon.setVisibility(View.GONE);
        }
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        TextView but_left = (TextView) view.findViewById(R.id.but_left);
        TextView but_right = (TextView) view.findViewById(R.id.but_right);
        LinearLayout but_ll = (LinearLayout) view.findViewById(R.id.but_ll);
        // With showButtons false the button row is hidden, though its listeners are still attached.
        if (showButtons) {
            but_ll.setVisibility(View.VISIBLE);
        } else {
            but_ll.setVisibility(View.GONE);
        }
        // The left button reports onConfirm and the right one reports onSelect with the fixed
        // string "1"; both dismiss afterwards.
        but_left.setOnClickListener(new LeftButtonListener(callback, dialog));
        but_right.setOnClickListener(new RightButtonListener(callback, dialog));
        // 这里设置显示的最小的宽度
        view.setMinimumWidth(dipToPx(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        // 这里设置整个dialog的布局
        dialog.setContentView(view);
        dialog.show();
        return dialog;

    }

    /**
     * 显示滚轮时间选择器
     */
    public static Dialog showTimePicker(final Context context, final String
            pickerTitle, final List<TimeBean> times, final PickListener callback) {

        // Day names are copied in list order, so each date wheel row maps back to the TimeBean at
        // the same position.
        final List<String> dayTime = new ArrayList<String>();
        for (int i = 0; i < times.size(); i++) {
            dayTime.add(times.get(i).dayName);
        }
        final Dialog dialog;
        dialog = new Dialog(context, R.style.DialogStyle);
        // The dialog is not cancelable: the back key does not close it, only the cancel and sure
        // buttons do.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_bottom_select_time, null);
        dialog.setContentView(view);
        view.findViewById(R.id.cancle).setOnClickListener(new
                DialogDismissListener(dialog));
        final WheelView wheelDate = (WheelView) view
                .findViewById(R.id.wheel_data);
        final WheelView wheelTime = (WheelView) view
                .findViewById(R.id.wheel_time);
        wheelDate.setOffset(1);
        wheelDate.setItems(dayTime);
        wheelDate.setSeletion(0);
        // Changing the date swaps the hour list in wheelTime; TimeChangeListener holds the index
        // mapping.
        wheelDate.setOnWheelViewListener(new TimeChangeListener(times,
                wheelTime));
        wheelTime.setOffset(1);
        // The first entry seeds the hour wheel, so times must hold at least one element. A null
        // first entry or a null hourList gives an empty hour wheel instead.
        if (times.get(0) == null) {
            wheelTime.setItems(new ArrayList<String>());
        } else if (times.get(0).hourList == null) {
            wheelTime.setItems(new ArrayList<String>());
        } else {
            wheelTime.setItems(times.get(0).hourList);
        }

        wheelTime.setSeletion(0);
        // The hour wheel gets a no-op listener because its choice is read only when sure is
        // pressed.
        wheelTime.setOnWheelViewListener(new NoopWheelListener());
        view.findViewById(R.id.sure).setOnClickListener(
                new TimeConfirmListener(dialog, callback, wheelDate, wheelTime
                        ));
        // This replaces the DialogDismissListener set earlier on the same view; both only dismiss
        // the dialog.
        view.findViewById(R.id.cancle).setOnClickListener(new TimeCancelListener(dialog));
        // Window attributes are changed after setContentView and before show: the bottom gravity
        // and dialogAnim animation are applied along with the full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context); // 设置在window上的宽度
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    // 显示底部菜单
    public static Dialog showBottomMenu(Context context, String title, String[] items,final PickListener callback) {

        Dialog dialog;
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        dialog.setContentView(view);
        // A null or empty title hides both the title and its divider, so no blank header remains.
        if (title == null || title.equals("")) {
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.title_divider)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.title)).setText(title);
        }
        LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.dialogLayout);
        // Any child views in the inflated layout are cleared before one row is added per item.
        dialogLayout.removeAllViews();
        // items must be non-null; an empty array leaves only the ok button.
        for (int i = 0; i < items.length; i++) {
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemParams.rightMargin = 1;
            // Each row is full width with 10 dp above and below, plus padding on all sides from
            // the indicator_right_padding dimension.
            itemParams.bottomMargin = dipToPx(context, 10);
            itemParams.topMargin = dipToPx(context, 10);
            final TextView item = new TextView(context);
            item.setLayoutParams(itemParams);
            item.setTextSize(18);
            item.setText(items[i]);
            item.setTextColor(context.getResources().getColor(R.color.black));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.indicator_right_padding);
            item.setPadding(padding, padding, padding, padding);
            item.setSingleLine(true);
            item.setGravity(Gravity.CENTER);

            item.setBackgroundResource(R.drawable.menudialog_center_selector);
            // The listener reads the row's own text at click time and always reports index 0, so
            // callers identify the choice by its text, not its position.
            item.setOnClickListener(new MenuItemListener(dialog, callback, item));
            dialogLayout.addView(item);
        }
        // 确定按钮
        view.findViewById(R.id.ok).setOnClickListener(new MenuOkListener(dialog));

        // The ok button is wired only to dismiss, so closing without choosing sends nothing to the
        // callback. The window is then sized and placed like the time picker.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context); // 设置在window上的宽度
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }


    /**
     * 显示城市选择器
     */
    public static Dialog showCityPicker(final Context context, ArrayList<String> cityNameList, final PickListener callback) {

        // One-entry fallback list, used when cityNameList is null or empty.
        String[] cityNames = new String[]{"北京市"};
        final String[] cityName = new String[]{""};
        final Dialog dialog;
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_bottom_select_city, null);
        view.findViewById(R.id.cancle).setOnClickListener(
                new CityCancelListener(dialog));
        dialog.setContentView(view);
        final WheelView wheelData = (WheelView) view
                .findViewById(R.id.wheel_data);
        wheelData.setOffset(1);
        // The caller's list is shown only when it has at least one entry; otherwise the wheel
        // shows the fallback array through Arrays.asList.
        if (cityNameList != null && cityNameList.size() >= 1)
            wheelData.setItems(cityNameList);
        else
            wheelData.setItems(Arrays.asList(cityNames));
        wheelData.setSeletion(0);
        // The change listener only logs and records the item; the result sent to the callback is
        // read from the wheel when sure is pressed.
        wheelData.setOnWheelViewListener(new CityChangeListener(
                cityNames));
        view.findViewById(R.id.sure).setOnClickListener(
                new CityConfirmListener(dialog, callback,
                        wheelData));
        // This replaces the CityCancelListener set earlier on the same view; both only dismiss the
        // dialog.
        view.findViewById(R.id.cancle).setOnClickListener(
                new CityDismissListener(dialog));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context); // 设置在window上的宽度
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

}
