/*
 * Declares the backend's HTTP routes as Retrofit suspend functions, so a Retrofit-built
 * implementation performs each request when it is called from a coroutine. Every method returns a
 * Retrofit Response, which holds the status and either the body or the error body instead of
 * throwing on a non-2xx status. BaseDataSource.safeApiCall consumes that wrapper, and repositories
 * such as AgendaRepository pass the stored token as the Authorization argument. The three auth
 * routes take no header and every other route sends one; Retrofit leaves out any header whose
 * argument is null.
 */
package bee.bee.worldyouthforum.network

import bee.bee.worldyouthforum.models.agenda.ActivityResponse
import bee.bee.worldyouthforum.models.agenda.AgendaResponse
import bee.bee.worldyouthforum.models.agenda.interest.InterestBody
import bee.bee.worldyouthforum.models.agenda.interest.InterestResponse
import bee.bee.worldyouthforum.models.all_speakers.AllSpeaker
import bee.bee.worldyouthforum.models.all_speakers.AllSpeakersResponse
import bee.bee.worldyouthforum.models.announcement.AnnouncementResponse
import bee.bee.worldyouthforum.models.auth.AuthResponse
import bee.bee.worldyouthforum.models.auth.login.LoginBody
import bee.bee.worldyouthforum.models.auth.register.RegisterBody
import bee.bee.worldyouthforum.models.auth.social.SocialAuthBody
import bee.bee.worldyouthforum.models.edit_profile.UpdateProfileResponse
import bee.bee.worldyouthforum.models.home.LikeResponse
import bee.bee.worldyouthforum.models.home.PostsResponse
import bee.bee.worldyouthforum.models.location.LocationResponse
import bee.bee.worldyouthforum.models.logout.LogoutResponse
import bee.bee.worldyouthforum.models.menu.SponsorResponse
import bee.bee.worldyouthforum.models.my_agenda.MyAgendaResponse
import bee.bee.worldyouthforum.models.note.AddNoteBody
import bee.bee.worldyouthforum.models.note.AddNoteResponse
import bee.bee.worldyouthforum.models.note.MyNotesResponse
import bee.bee.worldyouthforum.models.notification.fcmid.FCMIdRequest
import bee.bee.worldyouthforum.models.notification.response_screen.ResponseNotification
import bee.bee.worldyouthforum.models.poll.ParticipateBody
import bee.bee.worldyouthforum.models.poll.PollResponse
import bee.bee.worldyouthforum.models.poll.PollsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * register, login and socialAuth share AuthResponse as their result type. safeApiCall also
     * uses that class to read the error body of any failed call, so its message and errors fields
     * have to keep matching what the server returns.
     */
    @POST("auth/register")
    suspend fun register(@Body body: RegisterBody): Response<AuthResponse>

    @POST("auth/login")
    suspend fun login(@Body body: LoginBody): Response<AuthResponse>

    @POST("auth/social/login")
    suspend fun socialAuth(@Body body: SocialAuthBody): Response<AuthResponse>

    /**
     * Posts the FCMIdRequest body with the caller's Authorization value, and the reply is typed as
     * AuthResponse like the login routes.
     */
    @POST("token/update")
    suspend fun updateToken(
        @Body token: FCMIdRequest,
        @Header("Authorization") authorization: String?
    ): Response<AuthResponse>

    @GET("event-active")
    suspend fun getEventActive(
        @Header("Authorization") token: String?
    ): Response<LocationResponse>

    /**
     * page is sent as a query parameter, so page 2 requests posts?page=2. getMyFavoritePosts,
     * getAnnouncementNotification and getNotification page the same way.
     */
    @GET("posts")
    suspend fun getHomePosts(
        @Query("page") page: Int,
        @Header("Authorization") token: String?
    ): Response<PostsResponse>

    @GET("my-favorite")
    suspend fun getMyFavoritePosts(
        @Query("page") page: Int,
        @Header("Authorization") token: String?
    ): Response<PostsResponse>

    /**
     * Retrofit puts post_id into the path, so 15 becomes post/like/15, and the POST carries no
     * body.
     */
    @POST("post/like/{post_id}")
    suspend fun likePost(
        @Path("post_id") post_id: Int,
        @Header("Authorization") token: String?
    ): Response<LikeResponse>

    @Multipart
    @POST("profile/update")
    suspend fun updateProfile(
        @Part avatar: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Header("Authorization") token: String?
    ): Response<UpdateProfileResponse>

    @GET("logout")
    suspend fun logOut(@Header("Authorization") token: String?): Response<LogoutResponse>

    @GET("announcments")
    suspend fun getAnnouncementNotification(
        @Query("page") page: Int,
        @Header("Authorization") token: String?
    ): Response<AnnouncementResponse>

    @GET("get-notifications")
    suspend fun getNotification(
        @Query("page") page: Int,
        @Header("Authorization") token: String?
    ): Response<ResponseNotification>

    @GET("polls")
    suspend fun getPolls(@Header("Authorization") token: String?): Response<PollsResponse>

    /**
     * getPoll and participate address the same poll through poll_id, and both yield a
     * PollResponse; participate first posts the ParticipateBody.
     */
    @GET("poll/{poll_id}")
    suspend fun getPoll(@Path("poll_id") pollId: Int,@Header("Authorization") token: String?): Response<PollResponse>

    @POST("poll/{poll_id}/participate")
    suspend fun participate(
        @Path("poll_id") pollId: Int,
        @Body participateBody: ParticipateBody,
        @Header("Authorization") token: String?
    ): Response<PollResponse>

    @GET("sponsers")
    suspend fun getAllSponsors(
        @Header("Authorization") token: String?
    ): Response<SponsorResponse>

    @GET("event")
    suspend fun getAgenda(@Header("Authorization") token: String?): Response<AgendaResponse>

    @GET("activites-speakers")
    suspend fun getAllSpeakers(@Header("Authorization") token: String?): Response<AllSpeakersResponse>

    @GET("my-agenda")
    suspend fun getMyAgenda(@Header("Authorization") token: String?): Response<MyAgendaResponse>

    @GET("my-notes")
    suspend fun getMyNotes(@Header("Authorization") token: String?): Response<MyNotesResponse>

    @GET("speakers")
    suspend fun getAllSpeakersOnly(@Header("Authorization") token: String?): Response<AllSpeaker>

    @GET("activity/{activity_id}")
    suspend fun getSpecificActivity(
        @Path("activity_id") activityId: Int,
        @Header("Authorization") token: String?
    ): Response<ActivityResponse>

    /**
     * Both active/ routes POST their model as the request body along with the token header, and
     * AgendaRepository wraps them.
     */
    @POST("active/interest")
    suspend fun setInterest(
        @Body interestBody: InterestBody,
        @Header("Authorization") token: String?
    ): Response<InterestResponse>

    @POST("active/note")
    suspend fun addNote(
        @Body addNoteBody: AddNoteBody,
        @Header("Authorization") token: String?
    ): Response<AddNoteResponse>
}
