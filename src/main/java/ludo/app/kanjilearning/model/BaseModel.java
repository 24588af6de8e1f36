/*
 * Base for models that need data-binding change notification, which they inherit from
 * BaseObservable.
 */
package ludo.app.kanjilearning.model;

import android.databinding.BaseObservable;

public class BaseModel extends BaseObservable {
}
