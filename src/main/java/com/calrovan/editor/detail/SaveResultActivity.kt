package com.calrovan.editor.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.AdIndex
import app.androidx.BannerAdHandler
import app.androidx.FaceFeatureExtractor
import app.androidx.MediaScanner
import app.androidx.RxSchedulers
import app.androidx.VipBilling
import app.androidx.addTo
import app.androidx.saveToFile
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivitySaveResultBinding
import com.calrovan.editor.databinding.AdapterRecommendBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.temlpate.TemplateViewModel
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.calrovan.editor.ui.main.MainTemplateActivity
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import io.reactivex.Observable

/**
 * Result screen of the portrait tools: saves the picture at the given path to the album once, shows
 * it (locked for non-subscribers, with a note when the tool's face is not on it), opens it in the
 * editor as layers on "edit again" or in a recommended template, and goes home.
 */
class SaveResultActivity : BaseActivity<ActivitySaveResultBinding, TemplateViewModel>() {

    private var path: String? = null
    private var type = 0
    private var position = 0
    private var record: GraphicRecord? = null

    private val bannerAdHandler by lazy {
        BannerAdHandler(AdIndex.BANNER, this, this, binding?.flAd)
    }

    private val recommendAdapter = RecommendAdapter { template ->
        val source = path ?: return@RecommendAdapter
        val size = ImageUtils.getSize(source)
        EditImageActivity.start(this, template, ScanResult(source, source, TransparentResult(source, Rect(0, 0, size[0], size[1]))))
    }

    override fun onBundle(bundle: Bundle) {
        path = bundle.getString(PATH)
        type = bundle.getInt(TYPE)
        position = bundle.getInt(POSITION)
        record = bundle.getParcelable(RECORD)
    }

    override fun init(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.ivPreview.transitionName = SHARE_NAME
        binding.tvSaveSuc.visibility = View.INVISIBLE
        binding.tvFaceFail.visibility = View.GONE
        binding.flResultLock.visibility = View.GONE
        path?.let { Glide.with(this).load(it).into(binding.ivPreview) }
        binding.ivHome.setOnClickListener { goHome() }
        binding.tvBackMain.setOnClickListener { goHome() }
        binding.tvEditAgain.setOnClickListener {
            record?.let { EditImageActivity.start(this, it) }
            finish()
        }
        // The tools are pro, as their own tags say: the source names the tool that made the picture.
        binding.flResultLock.setOnClickListener {
            SubscriptionActivity.start(this, true, false, when (type) { 2 -> "换发型"; 4 -> "老照片修复"; else -> "变老" })
        }
        VipBilling.traceVipState(true).compose(RxSchedulers.async()).subscribe({
            binding.flResultLock.visibility = if (it.isVip) View.GONE else View.VISIBLE
        }, {
            it.printStackTrace()
        }).addTo(this)
        binding.recyclerRecommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerRecommend.adapter = recommendAdapter
        viewModel.templatePage.compose(RxSchedulers.async()).subscribe({ page ->
            recommendAdapter.data = page.data.orEmpty().flatMap { it.templates.orEmpty() }
        }, {
            it.printStackTrace()
        }).addTo(this)
        lifecycleScope.launchWhenResumed {
            bannerAdHandler.loadBanner()
        }
        saveToAlbum(savedInstanceState == null)
    }

    private fun goHome() {
        startActivity(MainTemplateActivity.Companion().createIntent(this, MainTemplateActivity.SUB_TYPE_DEFAULT)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    /** Saves the picture (once: not again when the screen is made anew) and looks for the face the tool worked on. */
    private fun saveToAlbum(save: Boolean) {
        val source = path ?: return
        Observable.fromCallable {
            val bitmap = BitmapFactory.decodeFile(source) ?: throw IllegalStateException("no picture at $source")
            if (save) {
                val file = bitmap.saveToFile(getString(R.string.edit_image_save_photo_first_name) + System.currentTimeMillis() + ".png",
                    Bitmap.CompressFormat.PNG) ?: throw IllegalStateException("not saved")
                MediaScanner.INSTANCE.scanFile(file.absolutePath)
            }
            // the restore (4) works on the whole picture, the other tools on the face at position
            type == 4 || FaceFeatureExtractor.faces(bitmap).size > position
        }.compose(RxSchedulers.async<Boolean>()).subscribe({ faceFound ->
            binding?.tvSaveSuc?.visibility = View.VISIBLE
            binding?.tvFaceFail?.visibility = if (faceFound) View.GONE else View.VISIBLE
        }, {
            it.printStackTrace()
            ToastUtils.showShort(R.string.edit_image_save_failed)
        }).addTo(this)
    }

    /** The recommended templates: each one's picture and name; a tap opens it in the editor with the saved picture. */
    private class RecommendAdapter(private val onClick: (TemplateData) -> Unit) :
        RecyclerView.Adapter<RecommendAdapter.Holder>() {

        class Holder(val binding: AdapterRecommendBinding) : RecyclerView.ViewHolder(binding.root)

        var data: List<TemplateData> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AdapterRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val template = data[position]
            Glide.with(holder.itemView).load(template.imageUrl).into(holder.binding.bannerImage)
            holder.binding.nameText.text = template.name
            holder.itemView.setOnClickListener { onClick(template) }
        }
    }

    companion object {
        const val PATH = "path"
        const val TYPE = "type"
        const val POSITION = "position"
        const val RECORD = "record"
        const val GENDER = "gender"
        const val SHARE_NAME = "save_result_image"

        /**
         * Shows the picture at [path] (made by the tool [type], for the face at [position]) and
         * keeps [record] for "edit again". A [view] showing the picture moves into place.
         */
        fun start(activity: Activity, view: View?, path: String, type: Int, position: Int, record: GraphicRecord, gender: Int = 0) {
            val intent = Intent(activity, SaveResultActivity::class.java)
                .putExtra(PATH, path)
                .putExtra(TYPE, type)
                .putExtra(POSITION, position)
                .putExtra(RECORD, record)
                .putExtra(GENDER, gender)
            val options = view?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, SHARE_NAME).toBundle() }
            activity.startActivity(intent, options)
        }
    }
}
