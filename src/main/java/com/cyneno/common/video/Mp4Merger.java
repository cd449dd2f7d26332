/*
 * Concatenates MP4 files into one. Each input path is parsed into a movie, and the sound and video
 * tracks of all inputs are gathered in input order. Each kind is joined end to end into a single
 * appended track, and the built container is written over the output path.
 */
package com.cyneno.common.video;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Mp4Merger {

	// appends the audio and video tracks of all given files into one mp4
	public static void merge(List files, String filePath)
			throws IOException {

		// Sized to the whole list. A file that fails to parse does not advance j, so the next
		// success takes its slot and unused slots at the end stay null.
		Movie[] inMovies = new Movie[files.size()];
		int j = 0;
		Iterator it = files.iterator();
		while (it.hasNext()) {
			String fileName = (String) it.next();
			try {
				inMovies[j] = MovieCreator.build(fileName);
				j++;
			} catch (Exception ignored) { }
		}

		List videoTracks = new LinkedList();
		List audioTracks = new LinkedList();

		for (Movie m : inMovies) {
			if (m == null) continue;
			if (m.getTracks() == null) continue;
			for (Track t : m.getTracks()) {
				// Only the mp4 handler types for sound and video are kept; tracks with any other
				// handler type are dropped.
				if (t.getHandler().equals("soun")) {
					audioTracks.add(t);
				}
				if (t.getHandler().equals("vide")) {
					videoTracks.add(t);
				}
			}
		}

		Movie result = new Movie();
		// A kind with no tracks is left out instead of building an AppendTrack from an empty
		// array; audio is added before video.
		if (audioTracks.size() > 0) {
			result.addTrack(new AppendTrack((Track[]) audioTracks
					.toArray(new Track[audioTracks.size()])));
		}
		if (videoTracks.size() > 0) {
			result.addTrack(new AppendTrack(
					(Track[]) videoTracks.toArray(new Track[videoTracks.size()])));
		}

		DefaultMp4Builder builder = new DefaultMp4Builder();
		Container out = builder.build(result);

		FileChannel fc = new RandomAccessFile(
				filePath, "rw")
				.getChannel();
		try {
			// Opening in "rw" mode keeps existing bytes, so truncating first stops data from a
			// longer earlier file from trailing the new container.
			fc.truncate(0);
			out.writeContainer(fc);
		} finally {
			fc.close();
		}

	}
}
