/*
 * Draws a divider drawable beneath each on-screen RecyclerView row whose adapter view type is
 * NotesListAdapter.NOTES_VIEW. onDrawOver runs after the rows are drawn, so dividers paint on top
 * of them. Each divider spans the parent's width minus its left and right padding.
 */
package com.velsarel.historynotes.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velsarel.historynotes.R
import com.velsarel.historynotes.presentation.adapters.NotesListAdapter

class DividerItemDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable =
        ContextCompat.getDrawable(context, R.drawable.view_recycler_divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter!!.getItemViewType(position)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider begins past the child's bottom margin; e.g. child bottom 200, margin 8
            // and intrinsic height 2 give top 208 and bottom 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight
            // Dividers are drawn only below event rows, not below month headers
            if (viewType == NotesListAdapter.NOTES_VIEW) {
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }
}
