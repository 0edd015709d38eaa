/*
 * Dagger module that binds each file-upload interface to its injectable implementation, so the
 * interactor, repository and network layers are requested by interface and built through their
 * @Inject constructors.
 */
package com.hh.rnhealthhub.features.fileupload.di

import com.hh.rnhealthhub.features.fileupload.interactor.FileUploadInteractorImpl
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import com.hh.rnhealthhub.features.fileupload.repository.FileUploadRepositoryImpl
import com.hh.rnhealthhub.features.fileupload.repository.IFileUploadRepository
import com.hh.rnhealthhub.features.fileupload.repository.network.FileUploadNetworkImpl
import com.hh.rnhealthhub.features.fileupload.repository.network.IFileUploadNetwork
import dagger.Module
import dagger.Provides

@Module
class FileUploadModule {

    /**
     * Dagger builds the implementation, and this method only returns it under the interface type;
     * the two providers below follow the same pattern.
     */
    @Provides
    internal fun provideFileUploadInteractor(interactor : FileUploadInteractorImpl) : IFileUploadInteractor {
        return interactor
    }

    @Provides
    internal fun provideFileUploadRepository(source : FileUploadRepositoryImpl) : IFileUploadRepository {
        return source
    }

    @Provides
    internal fun provideFileUploadNetwork(network: FileUploadNetworkImpl) : IFileUploadNetwork {
        return network
    }

}
