/*
 * Merges the repository's article and comments streams into one loading state for the news detail
 * screen. The fragment sets the id through loadNewsDetail and then collects newsDetailData.
 */
package app.newsdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import database.NetworkingServiceController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import news.NewsDetailModel
import resource.Resource
import resource.Resource.Error
import resource.Resource.Loading
import resource.Resource.Success

class NewsDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = NetworkingServiceController.getService(application.applicationContext)
    private val newsDetailState = repository.newsDetail
    private val commentsState = repository.newsDetailComments

    // Combined state that holds all of the data
    val newsDetailData: Flow<Resource<NewsDetailModel>> =
        combine(newsDetailState, commentsState) { newsDetailOperation, commentsOperation ->
            when {
                // Any Loading wins, then the article's error, then the comments' error. For
                // example, article Success with comments Loading gives Loading, and article Error
                // with comments Success gives the article's Error.
                newsDetailOperation is Loading || commentsOperation is Loading -> Loading
                newsDetailOperation is Error -> newsDetailOperation
                commentsOperation is Error -> commentsOperation
                newsDetailOperation is Success && commentsOperation is Success ->
                    Success(NewsDetailModel(newsDetailOperation.data, commentsOperation.data))
                else -> throw Exception("Should not happen")
            }
        }

    /**
     * Only stores the id on the repository and starts no fetch here.
     */
    fun loadNewsDetail(id: Int) {
        repository.newsId = id
    }
}
