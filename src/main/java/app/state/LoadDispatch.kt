/*
 * Runs a view model's load for an EventType and posts the Outcome to viewModel.data. There are
 * three paths: plain, with the data-loading view, or with the refresh indicator. The path is
 * chosen from the event's two flags. When both flags are true, no path is chosen and no load
 * starts.
 */
package app.state

import androidx.lifecycle.MutableLiveData
import app.view.LoadableViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Loads the view model's data in the way the event asks for: plainly, with data loading or with refresh loading.
fun <M> dispatchLoad(load: EventType, viewModel: LoadableViewModel<M>) {
  // Plain path: the load runs in the view model's own scope without any loading UI.
  if (!load.isDataLoading() && !load.isRefreshing()) {
    viewModel.viewModelScope().launch{
      val data: MutableLiveData<Outcome<M>> = viewModel.data
      // Any Throwable from the load becomes a failure Outcome that carries the request, so the
      // screen always gets a result.
      val result: Outcome<M> = try {
        viewModel.load(load)
      } catch (e: Throwable) {
        e.printStackTrace()
        Outcome.Factory.failure(load, e)
      }
      // LiveData.setValue must run on the main thread, so this relies on viewModelScope()
      // dispatching there.
      data.setValue(result)
    }
  } else if (load.isDataLoading() && !load.isRefreshing()) {
    // Data-loading path: the block and its error handler go to withDataLoading, which decides when
    // to run them and whether to show the loading view.
    val dataLoadBlock: suspend CoroutineScope.() -> Unit = {
      viewModel.data.setValue(viewModel.load(load))
    }
    val onDataLoadError: (Throwable) -> Unit = {
      it.printStackTrace()
      viewModel.data.setValue(Outcome.Factory.failure(load, it))
    }
    // PageRequest(0, 20, 0, refresh = true, showLoading = true) lands here, because showLoading
    // makes isDataLoading true and isRefreshing false.
    viewModel.withDataLoading(dataLoadBlock, onDataLoadError)
  } else if (!load.isDataLoading() && load.isRefreshing()) {
    val refreshBlock: suspend CoroutineScope.() -> Unit = {
      viewModel.data.setValue(viewModel.load(load))
    }
    val onRefreshError: (Throwable) -> Unit = {
      it.printStackTrace()
      viewModel.data.setValue(Outcome.Factory.failure(load, it))
    }
    // Reached only by refreshes without showLoading, for example PageRequest(0, 20, 0, refresh =
    // true).
    viewModel.withRefreshLoading(refreshBlock, onRefreshError)
  }
}
