// Stand-in: installer framework job made of jobs.
package oracle.install.commons.util.progress;

import java.util.*;

public class CompositeJob extends Job {

	private final List<Job> jobs = new ArrayList<Job>();

	public CompositeJob() {
		this("composite", "", 1f);
	}

	public CompositeJob(String name, String description, float weightage) {
		super(name, description, weightage);
	}

	public void add(Job job) { jobs.add(job); }

	public List<Job> getJobs() { return jobs; }

	public void removeAll() { jobs.clear(); }

	public void calibrate() {
		float sum = 0;
		for (Job job : jobs) {
			sum += job.getWeightage();
		}
		for (Job job : jobs) {
			job.setActualWeightage(job.getWeightage() / sum);
		}
	}

	public Void call() throws Exception {
		setStatus(Status.INPROGRESS);
		for (Job job : jobs) {
			job.getWork().call();
		}
		setStatus(Status.SUCCEEDED);
		return null;
	}

	@Override
	public Status getStatus() {
		Status status = jobs.isEmpty() ? super.getStatus() : Status.SUCCEEDED;
		for (Job job : jobs) {
			if (job.getStatus() != Status.SUCCEEDED) {
				if (job.isRequired()) {
					return Status.FAILED;
				}
				status = Status.SUCCEEDED_PARTIALLY;
			}
		}
		return status;
	}
}
