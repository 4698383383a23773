/*
 * Loads the on-boarding pages through OnBoardingPresenter and turns them into a ViewPager with a
 * linked tab strip. The binding holds the screen state: loading, showTabs and the response.
 * onCreate sets it to a loading view with the tabs hidden, and onSuccessfulResponse changes it
 * once pages exist. The presenter's onLastPage flag is shared between the activity and the
 * presenter. The activity keeps it in step with the selected page, and the footer's text is
 * derived from it.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentOnBoardBinding
import app.databinding.OnBoardBinding
import app.listeners.OnBoardingErrorHandler
import app.listeners.OnBoardingFailureHandler
import app.listeners.OnBoardingSuccessHandler
import app.ui.handlers.OnBoardingPresenter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.OnBoardListData
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel

/**
 * Shows the on-boarding pages from the server with skip, back and next; the last page or skip
 * opens the home page. When the pages can't be had, the home page opens at once.
 */
class OnBoardingActivity : BaseActivity() {

    lateinit var mContentViewBinding: OnBoardBinding

    /**
     * Built with the activity itself when the activity is constructed, before onCreate runs;
     * onCreate then binds it into the layout.
     */
    private val presenter = OnBoardingPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        mContentViewBinding.setPresenter(presenter)
        mContentViewBinding.setShowTabs(false)
        mContentViewBinding.loading = true
        // Tabs stay hidden and the loading view stays on until one of the response methods below
        // changes them.
        presenter.loadOnBoardData(this, OnBoardingSuccessHandler(this), OnBoardingErrorHandler(this), OnBoardingFailureHandler(this))
    }

    fun onSuccessfulResponse(onBoardResponseModel: OnBoardResponseModel) {
        val pages = onBoardResponseModel.onBoardList
        // An empty list leaves the loading view up and goes straight home rather than showing a
        // pager with no pages.
        if (pages.isEmpty()) {
            presenter.openHome()
            return
        }
        mContentViewBinding.loading = false
        mContentViewBinding.setOnBoardResponse(onBoardResponseModel)
        mContentViewBinding.setShowTabs(true)
        mContentViewBinding.viewPager.adapter = OnBoardPagerAdapter(pages)
        mContentViewBinding.tabLayout.setupWithViewPager(mContentViewBinding.viewPager)
        mContentViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Example: with 4 pages, position 3 sets onLastPage and the footer reads done;
                // positions 0 to 2 read next.
                presenter.onLastPage = position == pages.size - 1
                mContentViewBinding.footerView.setText(if (presenter.onLastPage) R.string.done else R.string.next)
            }
        })
        // ViewPager does not call onPageSelected for the page it starts on, so the first page's
        // state is set here by hand. A single page is both first and last.
        presenter.onLastPage = pages.size == 1
        mContentViewBinding.footerView.setText(if (presenter.onLastPage) R.string.done else R.string.next)
    }

    /**
     * Both failure paths skip on-boarding entirely; the response or error is not shown to the
     * user.
     */
    fun onFailureResponse(response: Any) {
        presenter.openHome()
    }

    fun onErrorResponse(error: Throwable) {
        presenter.openHome()
    }

    private class OnBoardPagerAdapter(val pages: List<OnBoardListData>) : PagerAdapter() {

        override fun getCount() = pages.size

        /**
         * instantiateItem returns the page's root view as its key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated unattached because it is added to the container by hand just below, and
            // destroyItem removes that same view.
            val binding = DataBindingUtil.inflate<FragmentOnBoardBinding>(LayoutInflater.from(container.context), R.layout.fragment_on_board, container, false)
            binding.setOnBoardItem(pages[position])
            binding.executePendingBindings()
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
