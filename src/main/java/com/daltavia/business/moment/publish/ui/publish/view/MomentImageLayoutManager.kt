/*
 * Lays out a RecyclerView's images as a fixed mosaic picked by item count: a hand-placed pattern
 * for each count from one to eight, and a plain three-column grid for nine or more. onMeasure sets
 * the view's height from the offered width and the item count. onLayoutChildren then reads the
 * resulting width and height back and sizes every tile from the width, so the tile formulas in
 * both methods must stay in step. Each full layout pass scraps the attached children and fetches
 * every position again from the recycler. Each child then gets exact layout params through
 * setChildSize, is measured and is placed at running x and y offsets. Outer edges keep about one
 * padding, and neighbouring tiles keep two paddings between them.
 */
package com.daltavia.business.moment.publish.ui.publish.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.kit.dpToPx
import logging.Logger2

/**
 * Lays out the picked images in a fixed grid pattern chosen by the number of items.
 */
class MomentImageLayoutManager() : RecyclerView.LayoutManager() {

    /**
     * Tag passed to every Logger2 call in this class.
     */
    private val logTag = MomentImageLayoutManager::class.java.simpleName
    /**
     * Pixel value of 2dp, converted once when the manager is created. Tiles keep this much space
     * at the outer edges and twice this much between neighbours. That is why the width formulas
     * subtract 2, 4 or 6 paddings for 1, 2 or 3 columns: two edges plus one double gap per extra
     * column.
     */
    private val imagePadding = 2.dpToPx()

    // Applies the given size to the child, reusing its layout params when present
    private fun setChildSize(childView: View, width: Int, height: Int) {
        Logger2.log(logTag, "generateCustomLayoutParams::itemCount::${itemCount}::width=$width,height=$height")
        // The size is written into the params before the caller measures the child.
        // measureChildWithMargins builds the child's measure specs from lp.width and lp.height, so
        // an exact pixel value here fixes the tile at that size whatever its content wants.
        val layoutParams = childView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width
            layoutParams.height = height
            // Assigning the params back goes through View.setLayoutParams, which requests a new
            // layout even though the same object was changed in place.
            childView.layoutParams = layoutParams
        } else {
            // Used when the child has no params yet; the new RecyclerView.LayoutParams carries the
            // size directly.
            childView.layoutParams = RecyclerView.LayoutParams(width, height)
        }
    }

    /**
     * Required by RecyclerView.LayoutManager. These wrap-content defaults never decide a tile's
     * size here, because setChildSize replaces the width and height before each measure.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // An empty adapter leaves nothing to place. The pre-layout pass used for predictive
        // animations is skipped, so tiles are positioned only in the real layout pass.
        if (itemCount == 0 || state?.isPreLayout == true) return
        // Without a recycler no views can be fetched, so the current children are left untouched.
        recycler ?: return

        // The whole grid is rebuilt on every pass. All attached children go to the scrap, and
        // getViewForPosition below takes them back from there, or creates them, for each position.
        detachAndScrapAttachedViews(recycler)

        // This is the RecyclerView's own size, which follows from what onMeasure set for the
        // current item count. Every tile size is derived from maxWidth; maxHeight only appears in
        // log text.
        val maxWidth = width
        val maxHeight = height
        // Both offsets start one padding in from the top-left corner. Each branch moves x by a
        // tile width plus two paddings per column, and y by a row height plus two paddings per
        // row.
        var xOffset = imagePadding
        var yOffset = imagePadding

        Logger2.log(logTag, "onLayoutChildren::itemCount=$itemCount,state=${state?.isPreLayout},recycler=$recycler，MAX_WIDTH=$maxWidth,MAX_HEIGHT=$maxHeight")

        // Counts 1 to 8 each have a hand-placed pattern, and any other count reaches the else
        // branch. The worked numbers below assume width 1000 and a padding of 4 pixels.
        when (itemCount) {
            1 -> {
                // One square tile, 160/280 of the width inside the outer paddings, placed at the
                // top-left. The integer math multiplies before dividing: (1000 - 8) * 160 / 280 =
                // 566, so the tile spans 4..570 on both axes.
                val itemWidth = (maxWidth - imagePadding * 2) * 160 / 280
                val itemHeight = itemWidth
                var childView = recycler.getViewForPosition(0)
                // Every tile follows the same order: set exact params, add the view, measure it,
                // then place it. Measuring must come after the size is set, and layoutDecorated
                // fits the view and its decoration insets into the given rectangle.
                setChildSize(childView, itemWidth, itemHeight)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)

                Logger2.log(logTag, "onLayoutChildren::1::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

            }
            2 -> {
                // Two equal squares side by side. The 4 paddings are the two outer edges plus one
                // double gap: (1000 - 16) / 2 = 492, so the tiles start at x 4 and 504, and the
                // second ends at 996.
                val itemWidth = (maxWidth - imagePadding * 4) / 2
                val itemHeight = itemWidth
                for (index in 0 until itemCount) {
                    val childView = recycler.getViewForPosition(index)
                    setChildSize(childView, itemWidth, itemHeight)
                    addView(childView)
                    measureChildWithMargins(childView, 0, 0)
                    layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)

                    Logger2.log(logTag, "onLayoutChildren::2::position::${index}::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

                    // Step past this tile and the double gap to the next column.
                    xOffset += imagePadding * 2 + itemWidth
                }
            }
            3 -> {
                // A large square on the left whose side covers two small columns plus the gap
                // between them. (1000 - 24) / 3 = 325, doubled is 650, plus 8 gives 658. Dividing
                // before doubling keeps the big side exactly two small sides plus one gap, so the
                // right column's bottom lines up with it.
                var itemWidth1 = (maxWidth - imagePadding * 6) / 3 * 2 + imagePadding * 2
                var itemHeight1 = itemWidth1
                var childView = recycler.getViewForPosition(0)
                setChildSize(childView, itemWidth1, itemHeight1)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::3::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1")

                // The right column starts after the big tile and one double gap: 4 + 658 + 8 =
                // 670.
                xOffset += (itemWidth1 + imagePadding * 2)
                var itemWidth2 = (maxWidth - imagePadding * 6) / 3
                var itemHeight2 = itemWidth2

                childView = recycler.getViewForPosition(1)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::3::position::1::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                // The third tile stacks under the second in the same column, at y 4 + 325 + 8 =
                // 337. Its bottom, 662, meets the bottom of the large tile.
                yOffset += itemHeight2 + imagePadding * 2

                childView = recycler.getViewForPosition(2)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::3::position::2::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

            }
            4 -> {
                // A 2 by 2 grid of the same squares as the two-item case, 492 each for width 1000.
                val itemWidth = (maxWidth - imagePadding * 4) / 2
                val itemHeight = itemWidth

                var childView = recycler.getViewForPosition(0)
                setChildSize(childView, itemWidth, itemHeight)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)

                Logger2.log(logTag, "onLayoutChildren::4::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

                xOffset += (itemWidth + imagePadding * 2)

                childView = recycler.getViewForPosition(1)
                setChildSize(childView, itemWidth, itemHeight)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)

                Logger2.log(logTag, "onLayoutChildren::4::position::1::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

                // Back to the left edge, one row down: y = 4 + 492 + 8 = 504.
                xOffset = imagePadding
                yOffset += itemHeight + imagePadding * 2

                childView = recycler.getViewForPosition(2)
                setChildSize(childView, itemWidth, itemHeight)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)

                Logger2.log(logTag, "onLayoutChildren::4::position::2::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

                xOffset += (itemWidth + imagePadding * 2)
                childView = recycler.getViewForPosition(3)
                setChildSize(childView, itemWidth, itemHeight)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)

                Logger2.log(logTag, "onLayoutChildren::4::position::3::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

            }
            5 -> {
                // The top row has two squares at the two-column size, 492 for width 1000.
                var itemWidth1 = (maxWidth - imagePadding * 4) / 2
                var itemHeight1 = itemWidth1
                var childView = recycler.getViewForPosition(0)
                setChildSize(childView, itemWidth1, itemHeight1)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::5::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1")

                xOffset += (itemWidth1 + imagePadding * 2)

                childView = recycler.getViewForPosition(1)
                setChildSize(childView, itemWidth1, itemHeight1)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::5::position::1::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1")

                xOffset = imagePadding
                // The second row starts under the larger top tiles, at y 504. That is why the step
                // uses itemHeight1 and not the small tile height.
                yOffset += itemHeight1 + imagePadding * 2

                // The bottom row has three squares at the three-column size, 325 each, at x 4, 337
                // and 670.
                var itemWidth2 = (maxWidth - imagePadding * 6) / 3
                var itemHeight2 = itemWidth2

                childView = recycler.getViewForPosition(2)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::5::position::2::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2，MAX_WIDTH=$maxHeight,IMAGE_PADDING=$imagePadding")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(3)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::5::position::3::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(4)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::5::position::4::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

            }
            6 -> {
                // Same top block as the three-item case (a 658 square at left, two 325 squares
                // stacked at right), followed by a full row of three small squares.
                var itemWidth1 = (maxWidth - imagePadding * 6) / 3 * 2 + imagePadding * 2
                var itemHeight1 = itemWidth1
                var childView = recycler.getViewForPosition(0)
                setChildSize(childView, itemWidth1, itemHeight1)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::6::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1")

                xOffset += (itemWidth1 + imagePadding * 2)

                var itemWidth2 = (maxWidth - imagePadding * 6) / 3
                var itemHeight2 = itemWidth2

                childView = recycler.getViewForPosition(1)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)
                Logger2.log(logTag, "onLayoutChildren::6::position::1::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                yOffset += itemHeight2 + imagePadding * 2

                childView = recycler.getViewForPosition(2)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::6::position::2::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")


                // Back to the left edge. y moves from the third tile's top, 337, down one small
                // row to 670. That is the large tile's bottom, 662, plus the double gap.
                xOffset = imagePadding
                yOffset += itemHeight2 + imagePadding * 2
                childView = recycler.getViewForPosition(3)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::6::position::3::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")


                xOffset += itemWidth2 + imagePadding * 2
                childView = recycler.getViewForPosition(4)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::6::position::4::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")


                xOffset += itemWidth2 + imagePadding * 2
                childView = recycler.getViewForPosition(5)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::6::position::5::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")


            }
            7 -> {
                // The banner spans the full inner width, 1000 - 8 = 992, and is one small tile
                // tall, 325. Here addView runs before setChildSize, but both still come before the
                // measure call that reads the size.
                xOffset = imagePadding
                var itemWidth1 = maxWidth - imagePadding * 2
                var itemHeight1 = (maxWidth - imagePadding * 6) / 3
                var childView = recycler.getViewForPosition(0)
                addView(childView)
                setChildSize(childView, itemWidth1, itemHeight1)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::7::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1,itemHeight1=$itemHeight1")

                // Two rows of three small squares follow under the banner; the first sits at y 4 +
                // 325 + 8 = 337.
                yOffset += itemHeight1 + imagePadding * 2

                var itemWidth2 = (maxWidth - imagePadding * 6) / 3
                var itemHeight2 = itemWidth2

                childView = recycler.getViewForPosition(1)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::7::position::1::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                // Columns in this row sit at x 4, 337 and 670.
                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(2)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::7::position::2::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(3)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::7::position::3::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset = imagePadding
                yOffset += itemHeight2 + imagePadding * 2

                childView = recycler.getViewForPosition(4)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::7::position::4::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                // These columns set x directly instead of adding to it. w2 + 3p = 325 + 12 = 337
                // and 2 * w2 + 5p = 650 + 20 = 670, the same columns the row above used.
                xOffset = itemWidth2 + imagePadding * 3
                childView = recycler.getViewForPosition(5)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::7::position::5::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset = itemWidth2 * 2 + imagePadding * 5
                childView = recycler.getViewForPosition(6)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::7::position::6::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

            }
            8 -> {
                // The top row has two rectangles, half the inner width wide (492) but only one
                // small tile tall (325), so all three rows share one height.
                var itemWidth1 = (maxWidth - imagePadding * 4) / 2
                var itemHeight1 = (maxWidth - imagePadding * 6) / 3
                var childView = recycler.getViewForPosition(0)
                setChildSize(childView, itemWidth1, itemHeight1)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::8::position::0::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1")

                xOffset += (itemWidth1 + imagePadding * 2)

                childView = recycler.getViewForPosition(1)
                setChildSize(childView, itemWidth1, itemHeight1)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth1, yOffset + itemHeight1)

                Logger2.log(logTag, "onLayoutChildren::8::position::1::xOffset=$xOffset,yOffset=$yOffset,itemWidth1=$itemWidth1")

                // Back to the left edge for the first row of three squares, at y 4 + 325 + 8 =
                // 337.
                xOffset = imagePadding
                yOffset += itemHeight1 + imagePadding * 2

                var itemWidth2 = (maxWidth - imagePadding * 6) / 3
                var itemHeight2 = itemWidth2

                childView = recycler.getViewForPosition(2)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::8::position::2::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(3)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::8::position::3::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(4)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::8::position::4::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                // The last row of three starts at the left edge, at y 337 + 325 + 8 = 670.
                xOffset = imagePadding
                yOffset += itemHeight2 + imagePadding * 2

                childView = recycler.getViewForPosition(5)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::8::position::5::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(6)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::8::position::6::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

                xOffset += (itemWidth2 + imagePadding * 2)

                childView = recycler.getViewForPosition(7)
                setChildSize(childView, itemWidth2, itemHeight2)
                addView(childView)
                measureChildWithMargins(childView, 0, 0)
                layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth2, yOffset + itemHeight2)

                Logger2.log(logTag, "onLayoutChildren::8::position::7::xOffset=$xOffset,yOffset=$yOffset,itemWidth2=$itemWidth2")

            }
            else -> {
                // Nine or more items use a uniform three-column grid of 325-pixel squares, and
                // every position is laid out.
                if (itemCount >= 9) {
                    val itemWidth = (maxWidth - imagePadding * 6) / 3
                    val itemHeight = itemWidth
                    for (index in 0 until itemCount) {
                        val childView = recycler.getViewForPosition(index)
                        setChildSize(childView, itemWidth, itemHeight)
                        addView(childView)
                        measureChildWithMargins(childView, 0, 0)
                        layoutDecorated(childView, xOffset, yOffset, xOffset + itemWidth, yOffset + itemHeight)
                        Logger2.log(logTag, "onLayoutChildren::9::position::${index}::xOffset=$xOffset,yOffset=$yOffset,itemWidth=$itemWidth")

                        xOffset += imagePadding * 2 + itemWidth
                        // Start a new row after every third item
                        if (index % 3 == 2) {
                            // After indices 2, 5, 8 and so on, the next row starts back at the
                            // left padding, one tile plus two paddings lower. The first three rows
                            // sit at y 4, 337 and 670.
                            xOffset = imagePadding
                            yOffset += imagePadding * 2 + itemHeight
                        }
                    }
                }

            }

        }

    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // The offered width size becomes the view's width, whatever the spec's mode. The height is
        // derived from it to match the rows that onLayoutChildren will place.
        val maxWidth = View.MeasureSpec.getSize(widthSpec)
        val maxHeight = when (itemCount) {
            // No items means no height.
            0 -> {
                0
            }
            1 -> {
                // One tile plus a padding above and below: 8 + 566 = 574 for width 1000.
                imagePadding * 2 + (maxWidth - imagePadding * 2) * 160 / 280
            }
            2 -> {
                // One row of two squares plus top and bottom padding: 8 + 492 = 500.
                imagePadding * 2 + (maxWidth - imagePadding * 4) / 2
            }
            3 -> {
                // The large left tile plus top and bottom padding: 16 + 976 * 2 / 3 = 16 + 650 =
                // 666, which is 4 + 658 + 4.
                imagePadding * 4 + (maxWidth - imagePadding * 6) * 2 / 3
            }
            5 -> {
                // A row of two-column squares and a row of three-column squares, plus two outer
                // paddings and one double gap: 16 + 492 + 325 = 833. That is the second row's
                // bottom, 829, plus 4.
                imagePadding * 4 + (maxWidth - imagePadding * 4) / 2 + (maxWidth - imagePadding * 6) / 3
            }
            else -> {
                // Counts 4, 6, 7 and 8, and nine or more, get a square area as tall as it is wide.
                // For width 1000, two rows of 492 end at 996, and three rows of 325 end at 995.
                maxWidth
            }

        }
        Logger2.log(logTag, "onMeasure::width=$maxWidth,height=$maxHeight")
        // Sets the RecyclerView's measured size; onLayoutChildren later reads the resulting size
        // through width and height.
        setMeasuredDimension(maxWidth, maxHeight)
    }


}
