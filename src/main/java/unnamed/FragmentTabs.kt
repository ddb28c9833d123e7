package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Page classes and their tab titles, in insertion order. */
class FragmentTabs {
    val pages = mutableListOf<Class<*>>()
    val titles = mutableListOf<String>()

    fun add(page: Class<*>, title: String) {
        pages.add(page)
        titles.add(title)
    }
}

/** Titles each tab from the FragmentTabs entry at its position. */
class TabConfigStrategy(private val tabs: FragmentTabs) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs.titles[position]
    }
}
