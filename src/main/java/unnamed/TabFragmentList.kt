package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Pages of a tabbed pager: each page's class and tab title, in order. */
class TabFragmentList<T> {
    private val classes = ArrayList<Class<out T>>()
    private val titles = ArrayList<String>()

    fun add(clazz: Class<out T>, title: String) {
        classes.add(clazz)
        titles.add(title)
    }

    fun getClasses(): List<Class<out T>> = classes

    fun getTitle(position: Int) = titles[position]
}

class TabTitleStrategy(private val list: TabFragmentList<*>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = list.getTitle(position)
    }
}
