/*
 * Shows a page of website and social-media link tiles whose titles and targets come from
 * DiscoverMoreViewModel's mainData. A first load from onLoadData and each pull-to-refresh both
 * call fetchDictionary, and the refresh layout is handed to the view model beforehand so it can
 * track that refresh. initView paints the six tiles and routes each tap to the matching entry's
 * jump(). initData observes mainData and rewrites every tile label on each emission. The secondary
 * flavor changes the Twitter tile's color, icon and subtitle in both places.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.libcore.utils.flavors.isSecondaryFlavor
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentDiscoverMoreBinding
import com.pelmenix.ebike.module.main.viewmodel.DiscoverMoreViewModel

@Route(path = "/main/fragment/discover/more")
@IViewModel(DiscoverMoreViewModel::class)
class DiscoverMoreFragment : BaseMvvmFragment<DiscoverMoreViewModel>() {
    /**
     * Returning true opts into the base class's lazy-load mode, which governs when onLoadData and
     * its fetch run.
     */
    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Lazy, so initView and initData both work on the same inflated binding instance.
     */
    override val binding by lazy { MainFragmentDiscoverMoreBinding.inflate(layoutInflater) }

    override fun initView() {
        // The layout is bound before the refresh listener is set, so a pull both triggers
        // fetchDictionary and lets the view model see the refresh layout.
        viewModel.bindRefreshLayout(binding.refreshLayout)
        binding.refreshLayout.doOnRefresh { viewModel.fetchDictionary() }

        val wwwBackground = binding.wwwBg
        // All six tiles pass the same arguments except the color resource, so they differ only in
        // fill color.
        wwwBackground.setBackground(
            DrawableUtils.createGradientDrawable(null, null, R.color.colorPrimary, null, 0, 0f, 16f, 0, null, null)
        )
        val youtubeBackground = binding.youtubeBg
        youtubeBackground.setBackground(
            DrawableUtils.createGradientDrawable(null, null, R.color.red, null, 0, 0f, 16f, 0, null, null)
        )
        val facebookBackground = binding.facebookBg
        facebookBackground.setBackground(
            DrawableUtils.createGradientDrawable(null, null, R.color.color_4676ED, null, 0, 0f, 16f, 0, null, null)
        )
        val twitterBackground = binding.twitterBg
        twitterBackground.setBackground(
            DrawableUtils.createGradientDrawable(null, null, R.color.black, null, 0, 0f, 16f, 0, null, null)
        )
        val instagramBackground = binding.instagramBg
        instagramBackground.setBackground(
            DrawableUtils.createGradientDrawable(null, null, R.color.white, null, 0, 0f, 16f, 0, null, null)
        )
        val inBackground = binding.inBg
        inBackground.setBackground(
            DrawableUtils.createGradientDrawable(null, null, R.color.color_4467AD, null, 0, 0f, 16f, 0, null, null)
        )

        // Must run after the default Twitter background at 42, because it replaces that drawable
        // rather than choosing between the two.
        if (isSecondaryFlavor()) {
            twitterBackground.setBackground(
                DrawableUtils.createGradientDrawable(null, null, R.color.color_FF5000, null, 0, 0f, 16f, 0, null, null)
            )
            binding.twitterIv.setImageResource(R.drawable.main_ic_discover_more_twitter2)
        }

        // Each link view ignores further taps for 500 ms after a click
        wwwBackground?.setOnClickListener {
            wwwBackground.isClickable = false
            // If mainData has no value yet or this entry is null, nothing opens, but the tile
            // still stays locked for the 500 ms.
            viewModel.mainData.value?.website?.jump()
            wwwBackground.postDelayed({ wwwBackground.isClickable = true }, 500L)
        }
        youtubeBackground?.setOnClickListener {
            youtubeBackground.isClickable = false
            viewModel.mainData.value?.youtube?.jump()
            youtubeBackground.postDelayed({ youtubeBackground.isClickable = true }, 500L)
        }
        facebookBackground?.setOnClickListener {
            facebookBackground.isClickable = false
            viewModel.mainData.value?.facebook?.jump()
            facebookBackground.postDelayed({ facebookBackground.isClickable = true }, 500L)
        }
        twitterBackground?.setOnClickListener {
            twitterBackground.isClickable = false
            viewModel.mainData.value?.twitter?.jump()
            twitterBackground.postDelayed({ twitterBackground.isClickable = true }, 500L)
        }
        instagramBackground?.setOnClickListener {
            instagramBackground.isClickable = false
            viewModel.mainData.value?.instagram?.jump()
            instagramBackground.postDelayed({ instagramBackground.isClickable = true }, 500L)
        }
        inBackground?.setOnClickListener {
            inBackground.isClickable = false
            // The "in" tile opens the linkedin entry.
            viewModel.mainData.value?.linkedin?.jump()
            inBackground.postDelayed({ inBackground.isClickable = true }, 500L)
        }
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.fetchDictionary()
    }

    override fun initData() {
        super.initData()
        // Uses the fragment itself as lifecycle owner; every emission rebuilds all six labels, and
        // a missing entry shows an empty bold first line.
        viewModel.mainData.observe(this) {
            // Only the website tile shows its URL: bold title, then a second line appended with
            // setProportion(0.8f), giving a smaller URL line under the title.
            binding.wwwTv.setText(
                SpannableUtils.getBuilder(it.website?.title.orEmpty())
                    .setBold()
                    .append("\n ${it.website?.url.orEmpty()}")
                    .setProportion(0.8f)
                    .create()
            )
            // Social tiles show a fixed platform handle as the second line instead of the entry's
            // URL.
            binding.youtubeTv.setText(
                SpannableUtils.getBuilder(it.youtube?.title.orEmpty())
                    .setBold()
                    .append("\n@Youtube")
                    .create()
            )
            binding.facebookTv.setText(
                SpannableUtils.getBuilder(it.facebook?.title.orEmpty())
                    .setBold()
                    .append("\n@Facebook")
                    .create()
            )
            // Mirrors the flavor check in initView so the subtitle matches the swapped icon: the
            // secondary flavor reads a string resource, others show "@X".
            if (isSecondaryFlavor()) {
                binding.twitterTv.setText(
                    SpannableUtils.getBuilder(it.twitter?.title.orEmpty())
                        .setBold()
                        .append("\n" + ResUtils.getString(R.string.ui_page_discover_twiter))
                        .create()
                )
            } else {
                binding.twitterTv.setText(
                    SpannableUtils.getBuilder(it.twitter?.title.orEmpty())
                        .setBold()
                        .append("\n@X")
                        .create()
                )
            }

            binding.instagramTv.setText(
                SpannableUtils.getBuilder(it.instagram?.title.orEmpty())
                    .setBold()
                    .append("\n@Instagram")
                    .create()
            )
            // The last tile, shown as "in", is labelled with the linkedin entry's title.
            binding.inTv.setText(
                SpannableUtils.getBuilder(it.linkedin?.title.orEmpty())
                    .setBold()
                    .append("\n@Linkedin")
                    .create()
            )
        }
    }
}
