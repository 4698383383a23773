/*
 * Shows a category screen: it binds the category layout, titles the action bar and enables its up
 * button, then adds a CategoryFragment to the container, passing along the Category list it
 * received from the launching intent.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import app.databinding.SubCategoryBinding3
import app.ui.listeners.CategoryFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.Category

class CategoryActivity : BaseActivity() {
    lateinit var binding: SubCategoryBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@CategoryActivity, R.layout.activity_category)
        supportActionBar?.run {
            title = getString(R.string.categories)
        }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        initSupportActionBar()

        supportFragmentManager.beginTransaction().run {
            add(R.id.container, CategoryFragment().apply {
                arguments = Bundle().apply {
                    // The launching intent must carry a homePageData list, because a missing extra
                    // gives null and the cast to ArrayList then throws.
                    putParcelableArrayList("homePageData", intent
                            ?.getParcelableArrayListExtra<Category>("homePageData") as ArrayList<Category>)
                }
            }, CategoryFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * No menu resource is inflated, so this screen adds no menu items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
