/*
 * Builds a three-tab home screen in which pager pages, bottom tab TextViews and
 * selected/unselected icon lists are matched by list index. initView fills these lists in order,
 * and initData then makes both swipes and tab taps go through setSelect so the highlight follows
 * the current page, starting with tab 0.
 */
package com.sc.whitenoise.ui

import android.view.View
import android.widget.TextView
import com.sc.whitenoise.R
import com.sc.whitenoise.ui.fragment.ErMingFragment
import com.sc.whitenoise.ui.fragment.FourFragment
import com.sc.whitenoise.ui.fragment.OneFragment
import com.yc.basis.ui.BasisMainVpActivity
import com.yc.basis.utils.DrawableUtil
import com.yc.basis.widget.ViewPagerFixed

class MainActivity : BasisMainVpActivity() {

    override fun initView() {
        setContentView(R.layout.activity_main)
        pager = findViewById(R.id.vp_main)
        mData.add(OneFragment())
        mData.add(ErMingFragment())
        mData.add(FourFragment())
        // The add order, not the view ids, decides which tab maps to which page and drawable
        // index, so keep all these lists the same length and order.
        textViews.add(findViewById(R.id.tv_main_two))
        textViews.add(findViewById(R.id.tv_main_one))
        textViews.add(findViewById(R.id.tv_main_four))

        drawablesY.add(DrawableUtil.getDrawable(R.drawable.baizao_s))
        drawablesY.add(DrawableUtil.getDrawable(R.drawable.em_s))
        drawablesY.add(DrawableUtil.getDrawable(R.drawable.mine_s))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.baizao))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.em))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.mine))
        colorN = resources.getColor(R.color.color_999999)
        colorY = resources.getColor(R.color.main_color)
    }


    override fun initData() {
        super.initData()
        pager.addOnPageChangeListener(object : ViewPagerFixed.pageChangeListener{
            // Keeps the tab highlight in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                setSelect(position)
            }
        })
        setClick()
        setSelect(0)
    }

    /**
     * 对当前页以外的fragment调用deleteAll
     */
    fun update(position: Int) {
        // Only indexes 0 and 1 have a deleteAll case; for example, position 2 clears both of them,
        // while position 0 clears only index 1.
        for(z in 0 until  mData.size){
            if(z != position){
                when(z){
                    0-> (mData.get(0) as OneFragment).deleteAll()
                    1-> (mData.get(1) as ErMingFragment).deleteAll()
                }
            }
        }
    }

    override fun setSelect(posi: Int) {
        // Repaints every tab so only the one at posi is colored; a posi outside the range leaves
        // them all unselected.
        for (z in 0 until textViews.size){
            if(posi == z){
                textViews[z].setTextColor(colorY)
                DrawableUtil.drawableTop(textViews[z], drawablesY[z])
            }else{
                textViews[z].setTextColor(colorN)
                DrawableUtil.drawableTop(textViews[z], drawablesN[z])
            }
        }
    }

    /**
     * 切换fragment
     */
    private fun setClick() {
        for (z in  0 until textViews.size){
            // The index is stored as a tag so the listener can read which tab was tapped from the
            // view itself.
            textViews[z].setTag(R.id.main_id, z)
            textViews[z].setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    val position = v.getTag(R.id.main_id) as Int
                    setSelect(position)
                    pager.setCurrentItem(position)
                }
            })
        }
    }

    override fun baseClick(v: View?) {

    }
}
