/*
 * Builds the three old-age presets for 50, 70 and 90 years, each with its own icon, texture
 * drawable and two float weights. The object implements () -> ArrayList so it can be passed
 * straight to lazy() for FaceAgingActivity.ageBeans.
 */
package com.calrovan.editor.portrait.old

import app.androidx.AgeBean
import com.calrovan.editor.R

object AgingFiltersFactory : () -> ArrayList<AgeBean> {

    override fun invoke(): ArrayList<AgeBean> {
        // Order matters: FaceAgingActivity reads this list with an adapter position minus three,
        // so the entries must stay in the same 50, 70, 90 order as setUpAging.
        return ArrayList<AgeBean>().apply {
            add(
                AgeBean(
                    R.drawable.year_old_50,
                    50,
                    R.drawable.age_texture_50,
                    null,
                    0.4f,
                    0.3f
                )
            )
            add(
                AgeBean(
                    R.drawable.year_old_70,
                    70,
                    R.drawable.age_texture_70,
                    null,
                    0.7f,
                    0.4f
                )
            )
            add(
                AgeBean(
                    R.drawable.year_old_90,
                    90,
                    R.drawable.age_texture_90,
                    null,
                    0.7f,
                    0.5f
                )
            )
        }
    }
}
