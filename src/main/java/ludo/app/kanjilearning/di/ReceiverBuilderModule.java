/*
 * Empty Dagger module listed by the root component; it declares no bindings.
 */
package ludo.app.kanjilearning.di;

import dagger.Module;

@Module
public abstract class ReceiverBuilderModule {
}
