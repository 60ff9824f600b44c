/*
 * Assigns a UserSuggestionUseCase to a SearchViewModel2's searchUseCase field; the factory calls
 * it last.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.UserSuggestionUseCase;

public abstract class CommentViewModelInjector {

  public static void injectSearchUseCase(SearchViewModel2 viewModel,
      UserSuggestionUseCase searchUseCase) {
    viewModel.searchUseCase = searchUseCase;
  }
}
