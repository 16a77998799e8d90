/*
 * Shows a bottom-sheet dialog where the user picks a color, a background image, a photo or a
 * sticker for the editor, and reports the choice through mStoreCallBack. init reads the arguments,
 * sets up the sheet's peek height and slide dimming, creates all four pages once, then builds the
 * tabs and shows the page for the starting tab. Each tab selection swaps a page into frame_store,
 * resizes storeContainer and collapses the sheet. Pages report back through their own callbacks,
 * and most final choices dismiss the sheet before forwarding the result. Dismissing the dialog
 * hides the keyboard and then calls onClose.
 */
package com.calrovan.editor.ui.stickerbg

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.androidx.AnimUtils
import app.androidx.Analytics
import com.calrovan.editor.ui.stickerbg.page.CallBackScrollChild
import app.androidx.DimensionUtils
import app.androidx.LifecycleHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calrovan.editor.detail.window.KeyboardStatusWatcher
import app.androidx.StoreCallBack
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.base.vpbs.BaseCustomSheetDialogFragment
import com.calrovan.editor.base.vpbs.CustomBottomSheetBehavior
import com.calrovan.editor.base.vpbs.CustomBottomSheetDialog
import com.calrovan.editor.databinding.FragmentStoreSheetBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.stickerbg.page.BackgroundFragment
import com.calrovan.editor.ui.stickerbg.page.ColorBoardFragment
import com.calrovan.editor.ui.stickerbg.page.PhotoFragment
import com.calrovan.editor.ui.stickerbg.page.StickerFragment

/**
 * Implements CallBackScrollChild so that the background, photo and sticker pages can hand their
 * scrolling view to the sheet behaviour.
 */
class StoreSheetFragment : BaseCustomSheetDialogFragment<FragmentStoreSheetBinding, EmptyViewModel>(),
    CallBackScrollChild {

    /**
     * Set by the caller after creation. Every use is a safe call, so while it is null, results are
     * dropped.
     */
    var mStoreCallBack: StoreCallBack? = null
    /**
     * Captured inside init's bottomSheetBehavior block. initTabs later uses it to collapse the
     * sheet, and the keyboard watcher uses it to restore the peek height.
     */
    private var mBottomSheetBehavior: CustomBottomSheetBehavior<*>? = null
    private var mBottomSheetBehaviorCallBack: CustomBottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Starting tab from TAB_POSITION. It is read against the tab set of the current mode, so 1
     * means Background in background mode and Sticker otherwise.
     */
    private var index = 0
    private var defaultColor: String = ""
    /**
     * Picks the tab set and how initTabs reads a tab position. It is true when the argument is
     * absent.
     */
    private var isBackground = true
    /**
     * Kept only as a field on this instance, since the factories never put it in the arguments. It
     * is handed to ColorBoardFragment.
     */
    var topGraphicRecord: GraphicRecord? = null
    /**
     * Both flags are passed to PhotoFragment and stay false unless newInstanceWithOptions set
     * them.
     */
    private var isOriginal = false
    private var isAddPhoto = false
    /**
     * Pages by fixed position: 0 color, 1 background, 2 photo, 3 sticker. initTabs picks pages by
     * these indexes.
     */
    private val fragments: ArrayList<Fragment> by lazy { ArrayList() }
    /**
     * Clears focus before hiding so the view stops holding input. The view's window token names
     * the window whose keyboard is hidden.
     */
    private fun hideSoftInput(context: Context, mEditText: View) {
        mEditText.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * Builds all four pages whatever the mode, so the indexes in initTabs stay valid in both tab
     * sets.
     */
    private fun initFragments(background: Boolean, original: Boolean, addPhoto: Boolean) {
        val colorToolBar = ColorBoardFragment(defaultColor, topGraphicRecord)
        val backgroundFragment = BackgroundFragment()
        backgroundFragment.callBackScrollChild = this

        val stickerFragment = StickerFragment()
        stickerFragment.callBackScrollChild = this

        val photoFragment = PhotoFragment(background, original, addPhoto)
        photoFragment.callBackScrollChild = this

        // The order of these adds defines the indexes used in initTabs. Reordering them shows the
        // wrong page for a tab.
        fragments.add(colorToolBar)
        fragments.add(backgroundFragment)
        fragments.add(photoFragment)
        fragments.add(stickerFragment)

        // A final pick (onHexSelected) closes the sheet and then forwards the color. Live changes
        // are forwarded while the sheet stays open.
        colorToolBar.mColorBoardCallBack = object : ColorBoardFragment.ColorBoardCallBack {
            override fun onHexSelected(colorHex: String) {
                dismissAllowingStateLoss()
                mStoreCallBack?.onColorSelected(colorHex)
            }

            override fun onColorChanged(source: Int, color: String) {
                mStoreCallBack?.onColorChanged(source, color)
            }
        }

        // A photo choice is forwarded without closing the sheet. Closing comes through the
        // separate closeFragment2 callback.
        photoFragment.mPhotoCallBack = object : PhotoFragment.PhotoCallBack {
            override fun onPhotoClick2(scanResult: ScanResult?, isOriginal: Boolean) {
                mStoreCallBack?.onPhotoSelected(scanResult, isOriginal)
            }

            override fun closeFragment2() {
                dismissAllowingStateLoss()
            }
        }

        // A background result closes the sheet before forwarding. VIP changes pass straight
        // through, and clearing only closes the sheet.
        backgroundFragment.mBackgroundImageCallBack = object : BackgroundFragment.BackgroundImageCallBack {
            override fun onBackgroundResult(scanResult: ScanResult?) {
                dismissAllowingStateLoss()
                mStoreCallBack?.onBackgroundSelected(scanResult)
            }

            override fun vipStateChange(isVipUser: Boolean) {
                mStoreCallBack?.onVipStateChanged(isVipUser)
            }

            override fun onBackgroundCleared() = dismissAllowingStateLoss()
        }

        // Like the background page, a sticker choice closes the sheet and then forwards, with the
        // original flag kept alongside the result.
        stickerFragment.mStickerCallBack = object : StickerFragment.StickerImageCallBack {
            override fun onDismiss() {
                dismissAllowingStateLoss()
            }

            override fun onStickerSelected(scanResult: ScanResult?, isOriginal: Boolean) {
                dismissAllowingStateLoss()
                mStoreCallBack?.onStickerSelected(scanResult, isOriginal)
            }

            override fun vipStateChange(isVipUser: Boolean) {
                mStoreCallBack?.onVipStateChanged(isVipUser)
            }
        }
    }

    /**
     * Adds one custom-view tab per title. Each text is set through getTabAt(i), which works
     * because tabs are appended in the same order as the titles.
     */
    private fun initTabLayout(tabList: List<String>, tabIndex: Int, background: Boolean) {
        for (i in 0..tabList.lastIndex) {
            binding?.storeTab?.newTab()?.setCustomView(R.layout.item_image_tab_item)
                ?.let {
                    binding?.storeTab?.addTab(it)
                }

            val tabItem = binding?.storeTab?.getTabAt(i)
            val textView = tabItem?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab)
            textView?.text = tabList[i]
        }

        // The initial tab is styled here by hand because the listener is added only afterwards.
        // For the same reason this select never reaches initTabs, so init calls initTabs itself.
        // An index out of range gives a null tab, and nothing is selected.
        binding?.storeTab?.getTabAt(tabIndex)?.let {
            it.select()
            val textView = it.customView?.findViewById<AppCompatTextView>(R.id.tv_tab)
            textView?.isSelected = true
            val groupLine = it.customView?.findViewById<Group>(R.id.group_line)
            groupLine?.visibility = View.VISIBLE
        }

        // Selecting a tab restyles it and swaps the page, and unselecting only resets the styling.
        // Reselecting does nothing, so tapping the current tab does not reload its page.
        binding?.storeTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab)
                textView?.isSelected = true
                val groupLine = tab?.customView?.findViewById<Group>(R.id.group_line)
                groupLine?.visibility = View.VISIBLE
                tab?.let {
                    initTabs(it.position, background)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab)
                textView?.isSelected = false
                val groupLine = tab?.customView?.findViewById<Group>(R.id.group_line)
                groupLine?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Maps a tab position to a page and a container height for the current mode. The color page
     * gets 350dp. The others get screen height minus 56dp plus the status bar, so with a 2000px
     * screen, 56dp = 168px and a 72px status bar, the height is 2000 - 168 + 72 = 1904px. A
     * position with no branch swaps no page but still collapses the sheet.
     */
    private fun initTabs(tabIndex: Int, background: Boolean) {
        if (background) {
            when (tabIndex) {
                0 -> {
                    Analytics.trackEvent("editpage_selectcolor_tab_show")
                    Analytics.logEvent("bg_edit_selectcolor_tab_show")
                    AnimUtils.replaceFragment(this, fragments[0], "Color", R.id.frame_store)
                    binding?.storeContainer?.layoutParams?.height =
                        DimensionUtils.dpToPx(requireContext(), 350f)
                }
                1 -> {
                    Analytics.trackEvent("editpage_selectBackground_tab_show")
                    Analytics.logEvent("bg_edit_selectBackground_tab_show")
                    AnimUtils.replaceFragment(this, fragments[1], "Background", R.id.frame_store)
                    binding?.storeContainer?.layoutParams?.height =
                        (DimensionUtils.getScreenHeight(requireContext()) - DimensionUtils.dpToPx(56f) +
                                ImmersionBar.getStatusBarHeight(requireActivity())).toInt()
                }
                // The height is set at once, while the page itself appears only later, when the
                // permission request emits.
                2 -> {
                    Analytics.logEvent("bg_edit_selectphoto_tab_show")
                    // The photo page replaces the current page only when the permission request
                    // emits. The subscription is tied to this fragment through LifecycleHelper.disposeWith.
                    val disposable = RxPermissions(this).request(*mPermissions).subscribe {
                        AnimUtils.replaceFragment(this, fragments[2], "Photo", R.id.frame_store)
                    }
                    LifecycleHelper.disposeWith(disposable, this)

                    binding?.storeContainer?.layoutParams?.height =
                        (DimensionUtils.getScreenHeight(requireContext()) - DimensionUtils.dpToPx(56f) +
                                ImmersionBar.getStatusBarHeight(requireActivity())).toInt()
                }
            }
        } else {
            // Outside background mode, the photo page opens without a permission request, and tab
            // 1 maps to the sticker page at index 3.
            when (tabIndex) {
                0 -> {
                    AnimUtils.replaceFragment(this, fragments[2], "Photo", R.id.frame_store)
                    binding?.storeContainer?.layoutParams?.height =
                        (DimensionUtils.getScreenHeight(requireContext()) - DimensionUtils.dpToPx(56f) +
                                ImmersionBar.getStatusBarHeight(requireActivity())).toInt()
                }
                1 -> {
                    Analytics.trackEvent("editpage_selectsticker_tab_show")
                    Analytics.logEvent("image_edit_selectsticker_tab_show")
                    AnimUtils.replaceFragment(this, fragments[3], "Sticker", R.id.frame_store)
                    binding?.storeContainer?.layoutParams?.height =
                        (DimensionUtils.getScreenHeight(requireContext()) - DimensionUtils.dpToPx(56f) +
                                ImmersionBar.getStatusBarHeight(requireActivity())).toInt()
                }
            }
        }
        // 4 = collapsed state
        mBottomSheetBehavior?.setState(4)
    }

    /**
     * Uses the base class's behavior property, not mBottomSheetBehavior, to track the view the
     * page reports as its scrolling child.
     */
    override fun backScrollChild(child: View) {
        val behavior = behavior
        behavior?.invalidateScrollingChild(child)
    }

    /**
     * Order matters here. The arguments must be read before the pages and tabs use them, the pages
     * must exist before initTabs indexes them, and initTabs must run after the behaviour is
     * captured so it can collapse the sheet.
     */
    override fun init(savedInstanceState: Bundle?) {
        index = arguments?.getInt(TAB_POSITION) ?: 0
        defaultColor = arguments?.getString(COLOR_DEFAULT) ?: ""

        isBackground = arguments?.getBoolean(BACKGROUND) ?: true
        isOriginal = arguments?.getBoolean(IS_ORIGINAL) ?: false
        isAddPhoto = arguments?.getBoolean(IS_ADD_PHOTO) ?: false
        mBottomSheetBehaviorCallBack = object : CustomBottomSheetBehavior.BottomSheetCallback {
            override fun onStateChanged(sheetView: View, newState: Int) {}
            // The dim follows the slide offset, so an offset of 0.3 gives a dim of 0.3. Offsets
            // below 0 or above 0.6 are ignored, which leaves the last dim value in place.
            override fun onSlide(sheetView: View, slideOffset: Float) {
                if (slideOffset >= 0 && slideOffset <= 0.6f) {
                    dialog?.window?.setDimAmount(slideOffset)
                }
            }
        }
        bottomSheetBehavior {
            // This is the same 350dp that initTabs gives the color page's container.
            peekHeight = DimensionUtils.dpToPx(requireContext(), 350f)
            addBottomSheetCallback(mBottomSheetBehaviorCallBack as CustomBottomSheetBehavior.BottomSheetCallback)
            this@StoreSheetFragment.mBottomSheetBehavior = this
        }
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The title order must match the positions handled in initTabs for each mode.
        val tabs = mutableListOf<String>()
        if (isBackground) {
            tabs.add(getString(R.string.color_title))
            tabs.add(getString(R.string.background_title))
            tabs.add(getString(R.string.photo_title))
        } else {
            tabs.add(getString(R.string.photo_title))
            tabs.add(getString(R.string.sticker_title))
        }
        initFragments(isBackground, isOriginal, isAddPhoto)
        initTabLayout(tabs, index, isBackground)
        initTabs(index, isBackground)

        // Once the keyboard hides, the peek height is set back to 350dp.
        KeyboardStatusWatcher(requireActivity(), this) { isShown, _ ->
            if (!isShown) mBottomSheetBehavior?.setPeekHeight(DimensionUtils.dpToPx(requireContext(), 350f))
        }
    }

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Returns a dialog whose dismiss first hides the keyboard while the view still has its window
     * token, and only then reports onClose. The dim starts at 0, and onSlide raises it as the
     * sheet is dragged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : CustomBottomSheetDialog(
            requireContext(),
            theme
        ) {
            override fun dismiss() {
                hideSoftInput(context, requireView())
                super.dismiss()
                mStoreCallBack?.onClose()
            }
        }
        val window = dialog.window
        window?.setDimAmount(0f)
        return dialog
    }

    companion object {
        const val TAG = "StoreSheet"

        /**
         * Spread into the request made for the photo tab in background mode.
         */
        @JvmField
		var mPermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        const val TAB_POSITION = "tab_position"
        const val COLOR_DEFAULT = "color_default"
        const val BACKGROUND = "background"

        const val IS_ORIGINAL = "is_original"
        const val IS_ADD_PHOTO = "is_add_photo"

        /**
         * Leaves IS_ORIGINAL and IS_ADD_PHOTO out, so init reads both as false. A null
         * colorDefault falls back to "" in init.
         */
        fun newInstance(
            colorDefault: String?,
            tabPosition: Int,
            background: Boolean,
            record: GraphicRecord
        ): StoreSheetFragment {
            val fragment = StoreSheetFragment()
            val bundle = Bundle()
            bundle.putString(COLOR_DEFAULT, colorDefault)
            bundle.putInt(TAB_POSITION, tabPosition)
            bundle.putBoolean(BACKGROUND, background)
            fragment.arguments = bundle
            fragment.topGraphicRecord = record
            return fragment
        }

        /**
         * Same as newInstance, but it also stores the two photo flags that are passed on to
         * PhotoFragment.
         */
        fun newInstanceWithOptions(
            colorDefault: String?,
            tabPosition: Int,
            background: Boolean,
            original: Boolean,
            addPhoto: Boolean,
            record: GraphicRecord
        ): StoreSheetFragment {
            val fragment = StoreSheetFragment()
            val bundle = Bundle()
            bundle.putString(COLOR_DEFAULT, colorDefault)
            bundle.putInt(TAB_POSITION, tabPosition)
            bundle.putBoolean(BACKGROUND, background)
            bundle.putBoolean(IS_ORIGINAL, original)
            bundle.putBoolean(IS_ADD_PHOTO, addPhoto)
            fragment.arguments = bundle
            fragment.topGraphicRecord = record
            return fragment
        }
    }
}
