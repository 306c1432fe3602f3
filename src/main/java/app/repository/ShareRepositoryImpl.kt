/*
 * Wraps FileShareHandler calls as Result values. Each override passes its argument to one handler
 * method and returns success if that call returns normally, or failure holding the caught
 * exception. Only the named exception types are caught, so any other exception reaches the caller.
 * The class keeps no state beyond the injected handler.
 */
package app.repository

import android.net.Uri
import app.data.api.FileShareHandler
import domain.repository.UriRepository
import exceptions.CopyException
import exceptions.NoActivityException
import java.io.IOException
import logging.Logger

class ShareRepositoryImpl(
  private val shareDataSource: FileShareHandler
) : UriRepository {

  /**
   * IOException and SecurityException are both logged and then returned as failure; the return
   * inside each catch yields the same value the try expression would.
   */
  override suspend fun saveImage(path: String): Result<Unit> {
    return try {
      shareDataSource.writeFile(path)

      Result.success(Unit)
    } catch (e: IOException) {
      Logger.e(e)

      return Result.failure(e)
    } catch (e: SecurityException) {
      Logger.e(e)

      return Result.failure(e)
    }
  }

  override suspend fun shareWithTwitter(uri: Uri): Result<Unit> {
    return try {
      shareDataSource.exportUri(uri)

      Result.success(Unit)
    } catch (e: NoActivityException) {
      Result.failure(e)
    }
  }

  override suspend fun shareWithFacebook(uri: Uri): Result<Unit> {
    return try {
      shareDataSource.openUri(uri)

      Result.success(Unit)
    } catch (e: NoActivityException) {
      Result.failure(e)
    }
  }

  /**
   * Unlike the Uri methods, this one turns only CopyException into failure.
   */
  override suspend fun copyText(text: String): Result<Unit> {
    return try {
      shareDataSource.downloadFile(text)

      Result.success(Unit)
    } catch (e: CopyException) {
      Result.failure(e)
    }
  }

  override suspend fun shareWithWhatsapp(uri: Uri): Result<Unit> {
    return try {
      shareDataSource.deleteUri(uri)

      Result.success(Unit)
    } catch (e: NoActivityException) {
      Result.failure(e)
    }
  }

  override suspend fun shareWithInstagram(uri: Uri): Result<Unit> {
    return try {
      shareDataSource.importUri(uri)

      Result.success(Unit)
    } catch (e: NoActivityException) {
      Result.failure(e)
    }
  }

  override suspend fun shareImage(uri: Uri): Result<Unit> {
    return try {
      shareDataSource.copyUri(uri)

      Result.success(Unit)
    } catch (e: NoActivityException) {
      Result.failure(e)
    }
  }
}
