/*
 * Wires the instruction screen with Dagger. The fragment's builder supplies the view and a
 * LayoutInflater, and the module turns that inflater into a newly inflated InstructionBinding.
 */
package instruction

import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import databinding.InstructionBinding
import org.galletro.ayammerol.ui.instruction.InstructionFragment

@Subcomponent(modules = [InstructionModule::class])
interface InstructionComponent {
    fun inject(fragment: InstructionFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(view: InstructionView): Builder

        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder

        fun build(): InstructionComponent
    }
}

@Module
object InstructionModule {
    /**
     * Unscoped, so each injection inflates a new layout instead of reusing one.
     */
    @Provides
    fun binding(inflater: LayoutInflater): InstructionBinding = InstructionBinding.inflate(inflater)
}
