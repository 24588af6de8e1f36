/*
 * Declares the writing screen's component, built from WritingModule plus the app component, whose
 * single inject method fills a WritingActivity's fields.
 */
package ludo.app.kanjilearning.feature.writing;

import dagger.Component;

import ludo.app.kanjilearning.component.AppComponent;

@Component(modules = WritingModule.class, dependencies = AppComponent.class)
public interface WritingComponent {
    void inject(WritingActivity activity);
}
