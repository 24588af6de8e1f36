/*
 * Dagger component for the writing item screen that takes its Context from AppComponent and fills
 * a WritingFragment's injected view model.
 */
package ludo.app.kanjilearning.feature.writing.item;

import dagger.Component;

import ludo.app.kanjilearning.component.AppComponent;

@Component(
  dependencies = AppComponent.class,
  modules = {WritingModule.class}
)
public interface WritingComponent {

  void inject(WritingFragment fragment);
}
