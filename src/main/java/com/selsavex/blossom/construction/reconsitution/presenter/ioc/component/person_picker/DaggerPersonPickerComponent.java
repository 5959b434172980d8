/*
 * Builds a component that supplies the person picker presenter from a PersonPickerModule, either
 * passed in through Builder or created by build. initialize binds a single factory to that module,
 * and getPersonPickerPresenter reads through it with no caching wrapper.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.person_picker;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.person_picker.PersonPickerModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.person_picker.PersonPickerModule_ProvideProectSearchPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker.PersonPickerStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonPickerComponent implements PersonPickerComponent {
  /**
   * Assigned once during construction and read by every presenter request.
   */
  private Provider<PersonPickerStructure.PersonPickerPresenter> provideProectSearchPresenterProvider;

  private DaggerPersonPickerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PersonPickerComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideProectSearchPresenterProvider =
        PersonPickerModule_ProvideProectSearchPresenterFactory.create(
            builder.personPickerModule);
  }

  @Override
  public PersonPickerStructure.PersonPickerPresenter getPersonPickerPresenter() {
    // With no DoubleCheck wrap, each call goes back to the factory rather than reusing an earlier
    // presenter.
    return provideProectSearchPresenterProvider.get();
  }

  public static final class Builder {
    private PersonPickerModule personPickerModule;

    private Builder() {}

    public PersonPickerComponent build() {
      if (personPickerModule == null) {
        this.personPickerModule = new PersonPickerModule();
      }
      return new DaggerPersonPickerComponent(this);
    }

    public Builder personPickerModule(PersonPickerModule personPickerModule) {
      // checkNotNull throws on null, so a null argument fails here rather than being replaced by
      // the default module in build.
      this.personPickerModule = Preconditions.checkNotNull(personPickerModule);
      return this;
    }
  }
}
