/*
 * Finds every binding class by listing the compiled class files beside ItemNoteBinding, then
 * inflates each through its static inflate(LayoutInflater) inside an AppCompat activity that has
 * the app theme. Each binding must fill every public instance field and return a root view, and
 * abstract bindings must come back as their Impl.
 */
package bee.bee.worldyouthforum.databinding

import android.view.LayoutInflater
import android.view.View
import bee.bee.worldyouthforum.R
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every binding class inflates its layout: the layout has each view the binding declares, with its
 * type, and the data-binding ones come back through DataBinderMapperImpl as their Impl.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create so views that need theme attributes can inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        val inflater = activity.layoutInflater
        // ItemNoteBinding only locates the package directory; File on the URI works only when the
        // classes are plain files, not inside a jar.
        val dir = File(javaClass.getResource("ItemNoteBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("${javaClass.getPackage()!!.name}.${it.removeSuffix(".class")}") }
        // The lower bound catches a listing that found the wrong directory or almost nothing.
        assertTrue(bindings.size > 40)
        for (binding in bindings) {
            val inflated = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            if (Modifier.isAbstract(binding.modifiers)) {
                assertTrue(binding.simpleName, inflated.javaClass.simpleName == binding.simpleName + "Impl")
            }
            for (field in binding.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                assertNotNull("${binding.simpleName}.${field.name}", field.get(inflated))
            }
            assertNotNull(binding.getMethod("getRoot").invoke(inflated) as View)
        }
    }
}
