package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide holder of the community whose subscription the community screens share. The detail
 * screen sets the community; the neighbourhood price screens post subscription changes to the
 * shared LiveData, and the id of the last processed subscription request is kept as the task id.
 */
public class TaskManager {

    private static TaskManager instance;

    private long communityId;
    private String taskId;
    private MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * Switching to another community starts a fresh subscription state and forgets the task id, so
     * the state of the previous community is not delivered to the new one.
     */
    public void setCommunityId(long communityId) {
        if (this.communityId != communityId) {
            this.communityId = communityId;
            taskId = null;
            subscribedLiveData = new MutableLiveData<>();
        }
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Keeps the process id of a subscription request that the server answered.
     */
    public void track(String processId) {
        taskId = processId;
    }

    public MutableLiveData<Boolean> getSubscribedLiveData() {
        return subscribedLiveData;
    }

    public MutableLiveData<Boolean> getSubscribedLive() {
        return subscribedLiveData;
    }
}
