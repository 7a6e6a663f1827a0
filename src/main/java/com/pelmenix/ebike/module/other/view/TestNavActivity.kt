package com.pelmenix.ebike.module.other.view

import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestNavBinding

/**
 * Page with no setup beyond its layout; initView() adds no listeners or data.
 */
class TestNavActivity : BaseActivity() {
    override val binding: OtherActivityTestNavBinding by lazy {
        OtherActivityTestNavBinding.inflate(layoutInflater)
    }

    /**
     * Hands the base class the lazily inflated layout.
     */

    override fun initView() {
    }
}
