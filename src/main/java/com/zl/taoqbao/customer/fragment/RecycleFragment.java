/*
 * Runs the home recycling screen: a looping banner pager, five category entries that each open the
 * detail screen with a recycleId extra, and an order button that depends on login state and
 * orderStatus. loadData sets the header, creates the events list, configures the shared
 * ImageLoader, and then calls restartCarousel, which turns looping on and posts the first
 * auto-scroll task. On every resume the fragment posts a homeInit request, and the reply goes to
 * InitListCallback or InitErrorCallback. bindEvents builds the pages as a copy of the last event,
 * then the real events, then a copy of the first event, and adds one dot per real event.
 * onPageSelected maps a copy page to its real twin, and onPageScrollStateChanged makes the jump
 * once the pager is idle.
 */
package com.zl.taoqbao.customer.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.activity.recycle.ChangeRecycleInfoActivity;
import com.zl.taoqbao.customer.activity.recycle.ReCycleDetailActivity;
import com.zl.taoqbao.customer.base.BaseFragment;
import com.zl.taoqbao.customer.bean.RecycleInitListBean;
import com.zl.taoqbao.customer.common.BannerLoader;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.views.myviewpager.BaseViewPager;
import com.zl.taoqbao.customer.views.myviewpager.DelayHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上门回收
 */
public class RecycleFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	
	/**
	 * Dots built in bindEvents: one per real event when looping is on, otherwise one per page;
	 * updateIndicator lights exactly one of them.
	 */
	private ImageView[] indicators;

	private BaseViewPager scrollablePager;
	/**
	 * Rebuilt by every bindEvents call and handed this fragment, so it reads the fragment's page
	 * lists directly.
	 */
	private PictureAdapter cycleAdapter;
	private RelativeLayout headerLeftLayout;
	private TextView titleText;
	private TextView createAddressText;
	private TextView cansText;
	private TextView plasticBottleText;
	private TextView pagesText;
	private TextView oldClothesText;
	private TextView householdApplianceText;
	private TextView telText;
	/**
	 * Pages as built by bindEvents; with looping on, the first and last entries are copies of the
	 * last and first events.
	 */
	private List<ImageView> slideImages = new ArrayList<ImageView>();
	/** 在轮播已有的图片上增加前一个和后一个图片形成新的集合 **/
	List<ImageView> loopImages = new ArrayList<ImageView>();
	
	BaseViewPager viewPager;
	/** 轮播间隔时间(ms) **/
	int autoScrollDelay = 5000;

	/**
	 * This is a pager position and counts the two copy pages. onPageSelected rewrites a copy position to the
	 * position of its real twin.
	 */
	int currentPosition = 0;
	/** 记录viewPager是否在拖拽的状态 **/
	boolean dragging = false;
	/** 是否轮播 **/
	private boolean infiniteLoop = false;

	/**
	 * Set by startAutoScroll; a delayed task is posted only when this is true.
	 */
	boolean autoScrolling = false;

	/**
	 * Wall-clock milliseconds stamped each time the pager settles to idle.
	 */
	long lastScrollTime = 0;
	
	private LinearLayout indicatorLayout;
	private RelativeLayout contentLayout;
	TextView noticeText;
	LinearLayout noticeLayout;
	View noticeView;
	
	int scrollMessage = 100;          
	int waitMessage = 101;
	/**
	 * onClick refuses to open the order screen while this equals "1"; it starts at "0", so the
	 * button works until something sets it.
	 */
	String orderStatus = "0";
	List<RecycleInitListBean.Notice> notices;      //公告
	
	/** 事件 **/
	List<RecycleInitListBean.Event> events;
	
	/** 轮播监听 **/
	ItemEventListener selectListener;
	
	/**
	 * Receives the delayed autoScrollTask posts made by startAutoScroll.
	 */
	DelayHandler autoScrollHandler = new AutoScrollHandler(this,context);
	
	ItemEventListener defaultSelectListener = new ItemEventHandler(this);

	final Runnable autoScrollTask = new AutoScrollTask(this);

	/**
	 * attachToRoot is false because the view is returned to the caller rather than added to
	 * container here.
	 */
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_recycle_index, container,false);
		return view;
	}

	/**
	 * loadData and afterLoad use every view field found here, so this lookup must run before
	 * either of them.
	 */
	@Override
	protected void initViews() {
		headerLeftLayout = (RelativeLayout) rootView
				.findViewById(R.id.header_left_button);
		titleText = (TextView) rootView.findViewById(R.id.title);
		createAddressText = (TextView) rootView
				.findViewById(R.id.tv_create_address);
		cansText = (TextView) rootView.findViewById(R.id.tv_cans);
		plasticBottleText = (TextView) rootView
				.findViewById(R.id.tv_plastic_bottle);
		pagesText = (TextView) rootView
				.findViewById(R.id.tv_pages);
		oldClothesText = (TextView) rootView
				.findViewById(R.id.tv_old_clothes);
		householdApplianceText = (TextView) rootView
				.findViewById(R.id.tv_household_appliances);
		telText = (TextView) rootView
				.findViewById(R.id.tv_tel);
		viewPager = (BaseViewPager) rootView.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) rootView.findViewById(R.id.layout_viewpager_indicator);
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.layout_viewager_content);
		noticeText = (TextView) rootView.findViewById(R.id.tv_notice);
		noticeLayout = (LinearLayout) rootView.findViewById(R.id.ll_notice);
		noticeView = rootView.findViewById(R.id.view_notice);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//ViewPager.SCROLL_STATE_DRAGGING ---> 1 拖拽
		//ViewPager.SCROLL_STATE_IDLE         --->      0  静止
		//ViewPager.SCROLL_STATE_SETTLING           --->      2  固定
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			// Marks a touch drag; any other state clears the flag below.
			dragging = true;
		} else {
			// Idle means the pager has stopped after a swipe or settle, so scrolling is re-enabled
			// and the time is stamped before the snap.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (scrollablePager != null) {
					scrollablePager.setScrollable(true);
				}
				lastScrollTime = System.currentTimeMillis();
				// The jump must come after onPageSelected has set currentPosition; otherwise the pager stays
				// on the copy page.
				viewPager.setCurrentItem(currentPosition, false);
			}
			// Reached for both idle and settling, so dragging is true only while a finger is
			// moving the pager.
			dragging = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

	}

	/**
	 * 居中
	 */
	public void centerIndicatorAtBottom() {
		// These new params replace whatever the layout file gave indicatorLayout, pinning the dots
		// to the bottom centre.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(layoutParams);
	}

	public boolean isInfiniteLoop() {
		return infiniteLoop;
	}

	/**
	 * Order matters here: the header is set first, then events, then the image loader, which the
	 * banner views need, and finally the carousel.
	 */
	@Override
	protected void loadData() {
		headerLeftLayout.setVisibility(View.INVISIBLE);
		titleText.setText("上门回收");
		// events must exist before restartCarousel clears it. onHiddenChanged also clears it, so that
		// call needs loadData to have run first.
		events=new ArrayList<RecycleInitListBean.Event>();
		initImageLoader();
		restartCarousel();
	}

	/**
	 * Empties the event and page lists, then enables looping and scheduling; pages come back only
	 * when bindEvents runs again.
	 */
	private void restartCarousel(){
		events.clear();
		slideImages.clear();
		setInfiniteLoop(true);
		startAutoScroll(true);
		// startAutoScroll has already posted its first run using the earlier delay (5000 on the
		// first call), so 3000 applies only to posts made after this line.
		setAutoScrollDelay(3000);
		centerIndicatorAtBottom();		
	}
	
	/**
	 * 初始化ImageLoader
	 */
	private void initImageLoader() {
		// 初始化图片下载器
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.fail_default_icon)
				.showImageForEmptyUri(R.drawable.fail_default_icon)
				.showImageOnFail(R.drawable.fail_default_icon)
				.cacheInMemory(true).cacheOnDisk(true).build();
		// LIFO means the most recently requested image loads first; MD5 names key the disk cache;
		// denying multiple sizes keeps one decoded size per URI in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context.getApplicationContext())
				.defaultDisplayImageOptions(options).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// ImageLoader is a process-wide singleton, so these options become the defaults for every
		// screen that displays images through it.
		ImageLoader.getInstance().init(config);
	}
	
	@Override
	protected void afterLoad() {
		createAddressText.setOnClickListener(this);
		cansText.setOnClickListener(this);
		plasticBottleText.setOnClickListener(this);
		pagesText.setOnClickListener(this);
		oldClothesText.setOnClickListener(this);
		householdApplianceText.setOnClickListener(this);
		telText.setOnClickListener(this);
	}
	
	@Override
	protected void setListeners() {
		
	}
	
	/**
	 * 绑定数据
	 * 
	 * @param events
	 *            事件
	 * @param selectListener
	 *            轮播监听
	 * @param startPosition
	 *            起始显示位置
	 */
	public void bindEvents(List<RecycleInitListBean.Event> events, ItemEventListener selectListener,
			int startPosition) {
		// Replaces the current events and listener and rebuilds every page, dot and the adapter
		// from scratch.
		this.selectListener = selectListener;
		this.events = events;
		slideImages.clear();
		loopImages.clear();
		if(this.events.size()==0){
			// An empty list hides the whole carousel and leaves the old dots and adapter
			// untouched.
			contentLayout.setVisibility(View.GONE);
		}else{
			contentLayout.setVisibility(View.VISIBLE);
			// 轮播，第一张放最后一张的图片
			int lastIndex = this.events.size() - 1;
			ImageView lastImageView = BannerLoader.loadBanner(context,this.events.get(lastIndex).url);
			slideImages.add(lastImageView);

			// 将所有图片添加至列表末端
			for (int index = 0; index < this.events.size(); index++) {
				RecycleInitListBean.Event item = this.events.get(index);
				ImageView imageView = BannerLoader.loadBanner(context,item.url);
				slideImages.add(imageView);
			}

			// 轮播，末端放第一张的图片
			ImageView firstImageView = BannerLoader.loadBanner(context,this.events.get(0).url);
			slideImages.add(firstImageView);

			// loopImages holds the same ImageView objects in the same order; onPageSelected takes
			// its size to find the last copy page.
			for (ImageView imageView : slideImages) {
				loopImages.add(imageView);
			}

			// 指示点
			int indicatorSize = slideImages.size();
			// With 3 events this gives 5 slots, and with looping on it drops to 3, one dot per
			// real event.
			indicators = new ImageView[indicatorSize];
			
			if (infiniteLoop) {
				indicatorSize = indicatorSize - 2;
				indicators = new ImageView[indicatorSize];
			}

			// 创建指示点图片需要显示
			indicatorLayout.removeAllViews();
			for (int index = 0; index < indicators.length; index++) {
				View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_indicator,null);

				indicators[index] = (ImageView) indicatorView.findViewById(R.id.image_indicator);
				indicatorLayout.addView(indicatorView);
			}

			//适配器
			cycleAdapter = new PictureAdapter(this);
			// 定位指示点
			updateIndicator(0);
			viewPager.setOffscreenPageLimit(3);
			viewPager.setOnPageChangeListener(this);
			viewPager.setAdapter(cycleAdapter);

			// An out-of-range start falls back to 0; with looping on, the item is shifted by one
			// past the leading copy, so 0 shows the first real event at page 1.
			if (startPosition < 0 || startPosition >= slideImages.size()) {
				startPosition = 0;
			}
			int item = infiniteLoop ? startPosition + 1 : startPosition;
			viewPager.setCurrentItem(item);
		}
	}

	/**
	 * 是否循环
	 * 
	 * @param infiniteLoop
	 */
	public void setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
	}

	/**
	 * 改变循环间隔
	 * 
	 * @param autoScrollDelay
	 */
	public void setAutoScrollDelay(int autoScrollDelay) {
		this.autoScrollDelay = autoScrollDelay;
	}

	/**
	 * 自动轮播
	 * 
	 * @param autoScroll
	 */
	public void startAutoScroll(boolean autoScroll) {
		// infiniteLoop is forced on even when autoScroll is false, and passing false only clears
		// the flag without removing a task that was already posted.
		this.autoScrolling = autoScroll;
		this.infiniteLoop = true;
		if (this.autoScrolling) {
			autoScrollHandler.postDelayed(autoScrollTask,
					autoScrollDelay);
		}
	}

	/**
	 * This maps copy pages to their real twins. With 3 events (5 pages, lastIndex 4), position 0
	 * becomes 3 and position 4 becomes 1. The dot is currentPosition - 1, so page 4 lights dot 0.
	 * The visible jump happens in onPageScrollStateChanged once the pager is idle.
	 */
	@Override
	public void onPageSelected(int position) {
		int lastIndex = loopImages.size() - 1;
		currentPosition = position;
		if (infiniteLoop) {
			if (position == 0) {
				currentPosition = lastIndex - 1;
			} else if (position == lastIndex) {
				currentPosition = 1;
			}
			// After the mapping, page 1 gives dot 0; without looping, the raw position is used as
			// the dot index.
			position = currentPosition - 1;
		}
		updateIndicator(position);
	}

	/**
	 * 轮播时候变化指示器
	 * 
	 * @param selectedPosition
	 */
	private void updateIndicator(int selectedPosition) {

		// 遍历所有指示点，把点都设置成默认状态
		for (int index = 0; index < indicators.length; index++) {
			indicators[index].setBackgroundResource(R.drawable.icon_point);
		}

		// An index at or past the dot count lights nothing, leaving every dot in its default
		// state; for example, 3 dots with index 3.
		if (indicators.length > selectedPosition){
			indicators[selectedPosition]
					.setBackgroundResource(R.drawable.icon_point_pre);
		}
	}

	/**
	 * Each branch either builds an intent or leaves it null; only a non-null intent leads to
	 * navigation and the transition animation.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.tv_create_address:
			//上门回收
			if (EmptyUtil.isEmpty(UserInfoStore.getLoginInfo(context).customerId)) {
				intent = new Intent(context, LoginActivity.class);
			}else{
				if("1".equals(orderStatus)){
					ToastUtil.show(context, "您还有未完成的订单,请等待订单完成后再下单", Toast.LENGTH_LONG);
				}else{
					intent = new Intent(context, ChangeRecycleInfoActivity.class);
					MobclickAgent.onEvent(context, "index_start_recycle");
				}
			}
			break;
		case R.id.tv_cans:
			//易拉罐
			intent = new Intent(context, ReCycleDetailActivity.class);
			// Each category passes its own recycleId, 1 to 5 in the order cans, plastic bottle,
			// paper, old clothes, appliances.
			intent.putExtra("recycleId", 1);
			MobclickAgent.onEvent(context, "index_cans");
			break;
		case R.id.tv_plastic_bottle:
			//塑料瓶
			intent = new Intent(context, ReCycleDetailActivity.class);
			intent.putExtra("recycleId", 2);
			MobclickAgent.onEvent(context, "index_plasticBotle");
			break;
		case R.id.tv_pages:
			//纸类
			intent = new Intent(context, ReCycleDetailActivity.class);
			intent.putExtra("recycleId", 3);
			MobclickAgent.onEvent(context, "index_pages");
			break;
		case R.id.tv_old_clothes:
			//旧服装
			intent = new Intent(context, ReCycleDetailActivity.class);
			intent.putExtra("recycleId", 4);
			MobclickAgent.onEvent(context, "index_oldClothes");
			break;
		case R.id.tv_household_appliances:
			//电器
			intent = new Intent(context, ReCycleDetailActivity.class);
			intent.putExtra("recycleId", 5);
			MobclickAgent.onEvent(context, "index_Houserhold");
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent); // 跳转到intent设置的页面
			((MainActivity)context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
		}

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1002 triggers a reload of the home data.
		if(resultCode==1002){
			loadHomeData();
		}
	}

	/**
	 * Home data is re-requested on every resume, not only the first; the page-start event pairs
	 * with onPageEnd in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RecycleFragment");
		loadHomeData();
	}

	/**
	 * 加载页面初始化信息
	 */
	private void loadHomeData() {
		// The payload is nested JSON: the device id and customerId form action_info, which is
		// stored as a string inside action, which is stored as a string under param.
		Map<String, String> actionInfo = new HashMap<String, String>();
		Map<String, String> action = new HashMap<String, String>();
		Map<String, Object> params = new HashMap<String, Object>();
		actionInfo.put("imei", PhoneUtils.getDeviceId(context));
		actionInfo.put("customerId", UserInfoStore.getLoginInfo(context).customerId);
		action.put("action_name", "homeInit");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		// The reply is parsed as RecycleInitListBean and handed to callbacks that hold this
		// fragment.
		HttpUtil.postRequest(context, "https://service.recycle.example/u/v10/app", params,
				RecycleInitListBean.class, new InitListCallback(this),
				new InitErrorCallback(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			// Requires loadData to have created events; hiding before that throws
			// NullPointerException.
			events.clear();
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RecycleFragment");
	}

}
