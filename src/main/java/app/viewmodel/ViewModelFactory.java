package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Factory class
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    // Map to associate all the ViewModel classes' types with their creators
    private final Map creators;

    public ViewModelFactory(Map creators) {
        this.creators = creators;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Get the creator if available.
        Provider creator = (Provider) creators.get(modelClass);
        // If we don't have on, check if a ViewModel available for a subclass.
        if (creator == null) {
            // This falls back to the first registered class that modelClass can be assigned from.
            // With several matches, the map's iteration order decides which one wins.
            for (Object item : creators.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (modelClass.isAssignableFrom((Class) entry.getKey())) {
                    creator = (Provider) entry.getValue();
                    break;
                }
            }
        }
        // No exact or assignable entry exists, so creation fails here and does not fall back to a
        // default instance.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // Get the ViewModel.
        try {
            return (ViewModel) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
